/*
 * Gives each subclass the app-wide HttpServer, read once at construction; getHttpServer2 returns
 * that same field.
 */
package qsch.qtech.qtech.if_.login

import com.dalsalor.yiyuan.app.BTApp
import app.lib.core.http.HttpServer

abstract class ApiBase {
    @JvmField
    val httpServer: HttpServer = BTApp.getInstances().httpServer

    fun getHttpServer2(): HttpServer = httpServer
}
