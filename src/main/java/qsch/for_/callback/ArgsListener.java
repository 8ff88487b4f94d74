package qsch.for_.callback;

public interface ArgsListener {

    void onArgs(String[] args);

    void onArgsChanged(String[] args);
}
