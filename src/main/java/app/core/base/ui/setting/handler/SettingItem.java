package app.core.base.ui.setting.handler;

/**
 * Click handler of the settings page: the layout passes the index of the tapped setting row.
 */
public interface SettingItem {
    void onClick(int type);
}
