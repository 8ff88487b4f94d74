// Stand-in for the runtime's record of a downloaded X5 core: where it came from and its ETag.
package com.syvonix.lib.applet.support.cache

class TbsCoreCache(val url: String?, val eTag: String?)
