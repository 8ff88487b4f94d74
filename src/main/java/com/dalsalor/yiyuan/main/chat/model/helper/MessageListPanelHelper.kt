/*
 * Keeps one shared list of message listeners and passes each message to them in the order they
 * were added.
 */
package com.dalsalor.yiyuan.main.chat.model.helper

class MessageListPanelHelper {
    
    interface MessageListener {
        
        fun onMessage(message: String?)
    }

    private val listeners = mutableListOf<MessageListener>()
    
    companion object {
        val INSTANCE by lazy {
            MessageListPanelHelper()
        }
    }
    
    fun updateListener(o: MessageListener, add: Boolean) {
        if (add) {
            // There is no duplicate check: a listener added twice is called twice.
            listeners.add(o)
        } else {
            listeners.remove(o)
        }
    }
    
    fun notifyListeners(message: String?) {
        listeners.forEach {
            it.onMessage(message)
        }
    }
}
