// Stand-in for the runtime's store record: one applet store the host set up (its config).
package com.syvonix.lib.applet.store.core

import com.syvonix.lib.applet.client.FinStoreConfig

class FinStore(val finStoreConfig: FinStoreConfig)
