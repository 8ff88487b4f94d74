package qsch.qtech.qtech.case_.webgame

object UrlChecker {
    fun isHttpUrl(str: String): Boolean {
        return (str.startsWith("http://") || str.startsWith("https://")) && !str.startsWith("https://base/")
    }

    fun isShareHostUrl(url: String): Boolean {
        // http links are compared in their https form
        val adapted: String = if (!url.startsWith("https://")) url.replace("http://", "https://") else url
        // The prefix includes the trailing slash, so the bare host with no path doesn't match.
        if (adapted.startsWith("https://share.host.example/")) return true
        return false
    }
}
