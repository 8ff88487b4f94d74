/*
 * Maps an integer status code to the DownloadStatusEnum constant whose getStatus matches, by a
 * linear search over values().
 */
package qsch.qtech.qtech.user;

import com.dalsalor.yiyuan.utils.DownloadStatusEnum;

public class DownloadStatusUtils {

    /**
     * 根据状态码获得下载状态
     *
     * @param status 状态码
     */
    public static DownloadStatusEnum getDownloadStatus(int status) {
        DownloadStatusEnum[] downloadStatusEnums = DownloadStatusEnum.values();
        for (DownloadStatusEnum statusEnum : downloadStatusEnums) {
            if (statusEnum.getStatus() == status) {
                return statusEnum;
            }
        }
        // An unknown code gives null rather than a default constant.
        return null;
    }
}
