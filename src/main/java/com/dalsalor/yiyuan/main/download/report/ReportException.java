package com.dalsalor.yiyuan.main.download.report;

/**
 * A download status report that failed for good; it carries the stack trace of the last failure.
 */
public class ReportException extends Exception {

    public ReportException(String message) {
        super(message);
    }
}
