package appcore.module.base.event.classify;

/**
 * Posted on the greenrobot EventBus to open the classify (find game) tab of the main screen.
 */
public class ClassifyPageEvent {
}
