package com.norteria.webgame.network

/**
 * Retrofit service of the web game backend (NetHttp builds it on WebApiConstants.getBaseApi()).
 */
interface WebHttpServer
