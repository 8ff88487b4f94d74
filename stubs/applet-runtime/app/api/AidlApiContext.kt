// Stand-in for the runtime's cross-process API context: the receiver of an API served to the other process.
package app.api

class AidlApiContext
