// Stand-in for the runtime's base of the parameters a page's "show" request carries (keyboard, picker ...).
package com.syvonix.lib.applet.model

abstract class ShowParams
