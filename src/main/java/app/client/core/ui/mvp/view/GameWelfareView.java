package app.client.core.ui.mvp.view;

import java.util.List;

/**
 * The welfare activities of one game.
 */
public interface GameWelfareView {

    void showGameWelfare(List<Object> welfareList);

    void showErrorMsg(String msg);
}
