package app.core.logic.web;

/**
 * The common envelope of the server's answers: a code (0 is success) and a message. Answers that
 * carry data extend it (BaseDataModel, BasePageModel, ...).
 */
public class ApiResponse2 {

    private int code;

    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean requestSuccess() {
        return code == 0;
    }
}
