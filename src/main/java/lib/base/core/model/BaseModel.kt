package lib.base.core.model

import app.core.logic.web.ApiResponse2

/**
 * An answer of the server that carries only its code and message.
 */
open class BaseModel : ApiResponse2()
