package cloud.torteren.session.core.event.im;

import com.sq.sdk.zennorio.live.bean.MemberBean;

import java.util.List;

/**
 * EventBus event: the live room's member list, whole or (incremental) just the member who
 * joined; info is the raw room text.
 */
public class ImMemberListEvent {
    public final String info;
    public final boolean incremental;
    public final List<MemberBean> members;

    public ImMemberListEvent(String info, boolean incremental, List<MemberBean> members) {
        this.info = info;
        this.incremental = incremental;
        this.members = members;
    }
}
