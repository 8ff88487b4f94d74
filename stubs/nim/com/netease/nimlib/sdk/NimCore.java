// Stand-in for the NetEase NIM SDK (v1 API, not served): the in-process IM behind NIMClient's services; accounts, messages, recent contacts, teams, members and profiles are kept in memory; the teams' names, the members and profiles the app's server registers with the IM and the messages it recalls are read from the local server, which is told of the answers sent.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.superteam.SuperTeam;
import com.netease.nimlib.sdk.superteam.SuperTeamMember;
import com.netease.nimlib.sdk.superteam.SuperTeamService;
import com.netease.nimlib.sdk.superteam.SuperTeamServiceObserver;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamExtensionUpdateModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamUpdateModeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One user at a time is logged in (AuthService.login with an account and its token: an account the app's server
 * registered (stub/nim/accounts, its users' accid and imToken) must bring that token; the first login of another
 * account keeps its token, a later login must bring the same one). A team is the one the app's server put the
 * user in: it comes into being, with the user as a member, the first time the logged-in user asks for it or
 * sends to it. Its members are the ones the app's server registered for it (with their owner and manager
 * types), read from the local server's stub/nim/members (the base URL RetrofitClient uses: appapi.base.url,
 * else 127.0.0.1 at appapi.port); a team the server registered none for has only the user. An account's
 * profile (nickname, avatar, extension) is the one the server registered for it; an account the server
 * doesn't know is named by its account. Messages the user sends are stored and handed to the observers of
 * received messages and of recent contacts. A team's name is its room's name as the server registered it
 * (stub/nim/teams), else its id. While a user is logged in, the messages that the app's server recalled
 * (stub/nim/recalls, read every 200 ms as a client hears its IM) leave their sessions and go to the revoke
 * observers; an answer the user sends (its question_message_ID) is told to the server (stub/nim/answers).
 * Observers are called on the main thread; futures answer as soon as setCallback is called.
 */
public final class NimCore {
    public static final int CODE_OK = 200;
    static final int CODE_BAD_TOKEN = 302;
    static final int CODE_TEAM_NOT_FOUND = 803;
    static final int CODE_NOT_IN_TEAM = 804;
    static final int CODE_EXCEPTION = 1000;

    private static final String EV_RECEIVE = "receive";
    private static final String EV_RECENT = "recent";
    private static final String EV_REVOKE = "revoke";
    private static final String EV_SYNC = "sync";
    private static final String EV_USER = "user";
    private static final String EV_TEAM_UPDATE = "teamUpdate";
    private static final String EV_TEAM_REMOVE = "teamRemove";
    private static final String EV_SUPER_UPDATE = "superTeamUpdate";
    private static final String EV_SUPER_REMOVE = "superTeamRemove";

    private static final Map<String, String> tokens = new HashMap<>();
    private static String current;
    private static final List<Message> messages = new ArrayList<>();
    private static final Map<String, Recent> recents = new LinkedHashMap<>();
    private static final Map<String, TeamData> teams = new LinkedHashMap<>();
    private static final Map<String, Profile> users = new LinkedHashMap<>();
    private static String chattingKey;
    /** Hears the IM's recalls while a user is logged in; started by the first login. */
    private static Thread link;
    private static long lastServerId;
    private static final Map<String, List<Observer<?>>> observers = new HashMap<>();
    private static final Map<Class<?>, Object> services = new HashMap<>();

    static {
        services.put(AuthService.class, new Auth());
        services.put(AuthServiceObserver.class, (AuthServiceObserver) (o, r) -> observe(EV_SYNC, o, r));
        services.put(MsgService.class, new Msg());
        services.put(MsgServiceObserve.class, new MsgObserve());
        services.put(TeamService.class, new Teams());
        services.put(TeamServiceObserver.class, new TeamObserve());
        services.put(SuperTeamService.class, new SuperTeams());
        services.put(SuperTeamServiceObserver.class, new SuperTeamObserve());
        services.put(UserService.class, new Users());
        services.put(UserServiceObserve.class, (UserServiceObserve) (o, r) -> observe(EV_USER, o, r));
    }

    private NimCore() {
    }

    static <T> T service(Class<T> clazz) {
        return clazz.cast(services.get(clazz));
    }

    // ---------------------------------------------------------------- futures and observers

    static final class Future<T> implements AbortableFuture<T> {
        private final int code;
        private final T result;
        private boolean aborted;

        Future(T result) {
            this(CODE_OK, result);
        }

        Future(int code, T result) {
            this.code = code;
            this.result = result;
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            if (callback == null || aborted) {
                return;
            }
            if (code == CODE_OK) {
                callback.onSuccess(result);
            } else {
                callback.onFailed(code);
            }
        }

        @Override
        public boolean abort() {
            boolean was = aborted;
            aborted = true;
            return !was;
        }
    }

    private static synchronized void observe(String event, Observer<?> observer, boolean register) {
        if (observer == null) {
            return;
        }
        List<Observer<?>> list = observers.get(event);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            observers.put(event, list);
        }
        if (!register) {
            list.remove(observer);
        } else if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void tell(String event, T value) {
        List<Observer<?>> list;
        synchronized (NimCore.class) {
            list = observers.get(event);
        }
        if (list == null || list.isEmpty()) {
            return;
        }
        final List<Observer<?>> targets = new ArrayList<>(list);
        Runnable call = () -> {
            for (Observer<?> observer : targets) {
                ((Observer<T>) observer).onEvent(value);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            call.run();
        } else {
            new Handler(Looper.getMainLooper()).post(call);
        }
    }

    // ---------------------------------------------------------------- data

    public static final class Message implements IMMessage {
        private final String uuid = UUID.randomUUID().toString();
        private long serverId;
        private final String sessionId;
        private final SessionTypeEnum sessionType;
        private final MsgTypeEnum msgType;
        private String fromAccount;
        private String fromNick;
        private MsgDirectionEnum direct = MsgDirectionEnum.Out;
        public long time = System.currentTimeMillis();
        private String content;
        private MsgStatusEnum status = MsgStatusEnum.sending;
        public MsgAttachment attachment;
        private Map<String, Object> remoteExtension;
        private Map<String, Object> localExtension;
        private CustomMessageConfig config;

        public Message(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.msgType = msgType;
            this.fromAccount = current;
        }

        @Override public String getUuid() { return uuid; }
        @Override public long getServerId() { return serverId; }
        @Override public String getSessionId() { return sessionId; }
        @Override public SessionTypeEnum getSessionType() { return sessionType; }
        @Override public MsgTypeEnum getMsgType() { return msgType; }
        @Override public String getFromAccount() { return fromAccount; }
        @Override public void setFromAccount(String account) { fromAccount = account; }
        @Override public String getFromNick() { return fromNick; }
        @Override public MsgDirectionEnum getDirect() { return direct; }
        @Override public long getTime() { return time; }
        @Override public String getContent() { return content; }
        @Override public void setContent(String content) { this.content = content; }
        @Override public MsgStatusEnum getStatus() { return status; }
        @Override public void setStatus(MsgStatusEnum status) { this.status = status; }
        @Override public MsgAttachment getAttachment() { return attachment; }
        @Override public void setAttachment(MsgAttachment attachment) { this.attachment = attachment; }
        @Override public Map<String, Object> getRemoteExtension() { return remoteExtension; }
        @Override public void setRemoteExtension(Map<String, Object> extension) { remoteExtension = extension; }
        @Override public Map<String, Object> getLocalExtension() { return localExtension; }
        @Override public void setLocalExtension(Map<String, Object> extension) { localExtension = extension; }
        @Override public CustomMessageConfig getConfig() { return config; }
        @Override public void setConfig(CustomMessageConfig config) { this.config = config; }

        private String key() {
            return NimCore.key(sessionType, sessionId);
        }
    }

    static final class Recent implements RecentContact {
        private final String contactId;
        private final SessionTypeEnum sessionType;
        private Message last;
        private int unread;

        Recent(String contactId, SessionTypeEnum sessionType) {
            this.contactId = contactId;
            this.sessionType = sessionType;
        }

        @Override public String getContactId() { return contactId; }
        @Override public SessionTypeEnum getSessionType() { return sessionType; }
        @Override public String getRecentMessageId() { return last == null ? null : last.uuid; }
        @Override public int getUnreadCount() { return unread; }
        @Override public String getContent() { return last == null ? null : last.content; }
        @Override public MsgTypeEnum getMsgType() { return last == null ? null : last.msgType; }
        @Override public MsgAttachment getAttachment() { return last == null ? null : last.attachment; }
        @Override public String getFromAccount() { return last == null ? null : last.fromAccount; }
        @Override public String getFromNick() { return last == null ? null : last.fromNick; }
        @Override public long getTime() { return last == null ? 0 : last.time; }
    }

    static final class Profile implements NimUserInfo {
        private final String account;
        private String name;
        private String avatar;
        private final Map<String, Object> extension = new HashMap<>();

        /** The server's registration of the account (nickname, avatar, extension), or null: named by its account. */
        Profile(String account, JSONObject registered) {
            this.account = account;
            this.name = account;
            if (registered == null) {
                return;
            }
            name = registered.optString("nickname", account);
            avatar = registered.isNull("avatar") ? null : registered.optString("avatar");
            JSONObject ext = registered.optJSONObject("extension");
            if (ext != null) {
                for (Iterator<String> keys = ext.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    extension.put(key, ext.opt(key));
                }
            }
        }

        @Override public String getAccount() { return account; }
        @Override public String getName() { return name; }
        @Override public String getAvatar() { return avatar; }
        @Override public Map<String, Object> getExtensionMap() { return extension; }
    }

    static final class MemberData implements TeamMember {
        private final String tid;
        private final String account;
        private final TeamMemberType type;
        private final String invitor;
        private final long joinTime = System.currentTimeMillis();
        private String teamNick;
        private boolean mute;
        private final SuperTeamMember superView = new SuperTeamMember() {
            @Override public String getTid() { return tid; }
            @Override public String getAccount() { return account; }
            @Override public TeamMemberType getType() { return type; }
            @Override public String getTeamNick() { return teamNick; }
            @Override public boolean isInTeam() { return true; }
            @Override public String getExtension() { return null; }
            @Override public boolean isMute() { return mute; }
            @Override public long getJoinTime() { return joinTime; }
            @Override public String getInvitorAccid() { return invitor; }
        };

        MemberData(String tid, String account, TeamMemberType type, String invitor) {
            this.tid = tid;
            this.account = account;
            this.type = type;
            this.invitor = invitor;
        }

        @Override public String getTid() { return tid; }
        @Override public String getAccount() { return account; }
        @Override public TeamMemberType getType() { return type; }
        @Override public String getTeamNick() { return teamNick; }
        @Override public boolean isInTeam() { return true; }
        @Override public Map<String, Object> getExtension() { return null; }
        @Override public boolean isMute() { return mute; }
        @Override public long getJoinTime() { return joinTime; }
        @Override public String getInvitorAccid() { return invitor; }
    }

    static final class TeamData implements Team, SuperTeam {
        private final String id;
        private final SessionTypeEnum sessionType;
        private final long createTime = System.currentTimeMillis();
        private final Map<String, MemberData> members = new LinkedHashMap<>();
        private String extension;
        private String name;

        TeamData(String id, SessionTypeEnum sessionType) {
            this.id = id;
            this.sessionType = sessionType;
            this.name = id;
        }

        @Override public String getId() { return id; }
        @Override public String getName() { return name; }
        @Override public String getIcon() { return null; }
        @Override public TeamTypeEnum getType() { return TeamTypeEnum.Advanced; }
        @Override public String getAnnouncement() { return null; }
        @Override public String getIntroduce() { return null; }
        /** Made by the app's server, not by a member this process knows: left empty. */
        @Override public String getCreator() { return ""; }
        @Override public int getMemberCount() { synchronized (NimCore.class) { return members.size(); } }
        @Override public int getMemberLimit() { return sessionType == SessionTypeEnum.SUPER_TEAM ? 2000 : 200; }
        @Override public VerifyTypeEnum getVerifyType() { return VerifyTypeEnum.Free; }
        @Override public long getCreateTime() { return createTime; }
        @Override public boolean isMyTeam() { synchronized (NimCore.class) { return current != null && members.containsKey(current); } }
        @Override public String getExtension() { return extension; }
        @Override public void setExtension(String extension) { this.extension = extension; }
        @Override public String getExtServer() { return null; }
        @Override public TeamMessageNotifyTypeEnum getMessageNotifyType() { return TeamMessageNotifyTypeEnum.All; }
        @Override public TeamInviteModeEnum getTeamInviteMode() { return TeamInviteModeEnum.Manager; }
        @Override public TeamBeInviteModeEnum getTeamBeInviteMode() { return TeamBeInviteModeEnum.NoAuth; }
        @Override public TeamUpdateModeEnum getTeamUpdateMode() { return TeamUpdateModeEnum.Manager; }
        @Override public TeamExtensionUpdateModeEnum getTeamExtensionUpdateMode() { return TeamExtensionUpdateModeEnum.Manager; }
        @Override public boolean isAllMute() { return false; }
        @Override public TeamAllMuteModeEnum getMuteMode() { return TeamAllMuteModeEnum.Cancel; }
    }

    private static String key(SessionTypeEnum type, String id) {
        return type + "/" + id;
    }

    private static synchronized Profile profile(String account) {
        Profile profile = users.get(account);
        if (profile == null) {
            List<JSONObject> rows = registered("stub/nim/members", "accid", account);
            profile = new Profile(account, rows.isEmpty() ? null : rows.get(0));
            users.put(account, profile);
        }
        return profile;
    }

    /**
     * The team as the logged-in user sees it; made on first use, null when logged out: its name and the members
     * the server registered for it (their profiles kept too), and the user.
     */
    private static synchronized TeamData team(SessionTypeEnum type, String tid) {
        if (tid == null) {
            return null;
        }
        TeamData team = teams.get(key(type, tid));
        if (team == null && current != null) {
            team = new TeamData(tid, type);
            for (JSONObject room : registered("stub/nim/teams", "tid", tid)) {
                team.name = room.optString("roomName", tid);
            }
            for (JSONObject row : registered("stub/nim/members", "tid", tid)) {
                String account = row.optString("accid");
                TeamMemberType memberType = TeamMemberType.Normal;
                for (TeamMemberType each : TeamMemberType.values()) {
                    if (each.getValue() == row.optInt("memberType")) {
                        memberType = each;
                    }
                }
                team.members.put(account, new MemberData(tid, account, memberType, null));
                if (!users.containsKey(account)) {
                    users.put(account, new Profile(account, row));
                }
            }
            if (!team.members.containsKey(current)) {
                team.members.put(current, new MemberData(tid, current, TeamMemberType.Normal, null));
            }
            teams.put(key(type, tid), team);
        }
        return team;
    }

    /**
     * The rows the app's server registered with the IM for a team ("tid") or an account ("accid"), or what the IM
     * tells it: its path (stub/nim/...) on the base URL RetrofitClient uses; none when it registered none or isn't reached.
     */
    private static List<JSONObject> registered(String path, String parameter, String value) {
        List<JSONObject> rows = new ArrayList<>();
        String base = System.getProperty("appapi.base.url");
        if (base == null) {
            base = "http://127.0.0.1:" + System.getProperty("appapi.port", "8917") + "/appapi/";
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(base + path + "?" + parameter + "="
                    + URLEncoder.encode(value, "UTF-8")).openConnection();
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(5000);
            try (InputStream in = connection.getInputStream()) {
                JSONArray data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJSONArray("data");
                for (int i = 0; data != null && i < data.length(); i++) {
                    rows.add(data.getJSONObject(i));
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException | JSONException e) {
            rows.clear();
        }
        return rows;
    }

    private static synchronized void store(Message message, boolean countUnread) {
        for (Iterator<Message> it = messages.iterator(); it.hasNext(); ) {
            if (it.next().uuid.equals(message.uuid)) {
                it.remove();
            }
        }
        int at = messages.size();
        while (at > 0 && messages.get(at - 1).time > message.time) {
            at--;
        }
        messages.add(at, message);
        Recent recent = recents.get(message.key());
        if (recent == null) {
            recent = new Recent(message.sessionId, message.sessionType);
            recents.put(message.key(), recent);
        }
        if (recent.last == null || message.time >= recent.last.time) {
            recent.last = message;
        }
        if (countUnread && !message.key().equals(chattingKey)) {
            recent.unread++;
        }
    }

    private static synchronized void removeWhere(String sessionKey, String uuid) {
        for (Iterator<Message> it = messages.iterator(); it.hasNext(); ) {
            Message message = it.next();
            if (message.key().equals(sessionKey) && (uuid == null || message.uuid.equals(uuid))) {
                it.remove();
            }
        }
        Recent recent = recents.get(sessionKey);
        if (recent != null) {
            recent.last = null;
            for (Message message : messages) {
                if (message.key().equals(sessionKey)) {
                    recent.last = message;
                }
            }
        }
    }

    private static synchronized List<IMMessage> query(IMMessage anchorMessage, long toTime, int limit,
                                                      QueryDirectionEnum direction, Collection<MsgTypeEnum> types,
                                                      boolean asc) {
        List<IMMessage> found = new ArrayList<>();
        if (!(anchorMessage instanceof Message)) {
            return found;
        }
        Message anchor = (Message) anchorMessage;
        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        long from = old && anchor.time == 0 ? Long.MAX_VALUE : anchor.time;
        for (Message message : messages) {
            if (!message.key().equals(anchor.key()) || message.uuid.equals(anchor.uuid)
                    || (types != null && !types.contains(message.msgType))) {
                continue;
            }
            boolean inRange = old ? message.time <= from && (toTime == 0 || message.time >= toTime)
                    : message.time >= from && (toTime == 0 || message.time <= toTime);
            if (inRange) {
                found.add(message);
            }
        }
        if (old) {
            Collections.reverse(found);
        }
        if (found.size() > limit) {
            found = new ArrayList<>(found.subList(0, Math.max(limit, 0)));
        }
        if (old == asc) {
            Collections.reverse(found);
        }
        return found;
    }

    /** A team's notification message, kept in its session and handed to the observers. */
    private static void notice(TeamData team, NotificationType type, List<String> targets) {
        Message message = new Message(team.id, team.sessionType, MsgTypeEnum.notification);
        message.attachment = new MemberChangeAttachment(type, targets);
        message.direct = MsgDirectionEnum.In;
        message.status = MsgStatusEnum.success;
        synchronized (NimCore.class) {
            message.serverId = ++lastServerId;
            store(message, false);
        }
        tell(EV_RECEIVE, Collections.<IMMessage>singletonList(message));
    }

    /** Every 200 ms while a user is logged in: the recalls the app's server made, of messages still kept here. */
    private static void listen() {
        while (true) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
            if (current != null) {
                for (JSONObject recall : registered("stub/nim/recalls", "tid", "")) {
                    revoke(recall.optString("tid"), recall.optLong("deleteMsgid"));
                }
            }
        }
    }

    /**
     * A recalled message (by its server id; a message the IM never took has none) leaves its session and goes
     * to the revoke observers.
     */
    private static void revoke(String tid, long serverId) {
        Message recalled = null;
        synchronized (NimCore.class) {
            for (Message message : messages) {
                if (serverId > 0 && message.sessionId.equals(tid) && message.serverId == serverId) {
                    recalled = message;
                }
            }
            if (recalled == null) {
                return;
            }
            removeWhere(recalled.key(), recalled.uuid);
        }
        Message message = recalled;
        tell(EV_REVOKE, (RevokeMsgNotification) () -> message);
    }

    private static void teamChanged(TeamData team) {
        if (team.sessionType == SessionTypeEnum.SUPER_TEAM) {
            tell(EV_SUPER_UPDATE, Collections.<SuperTeam>singletonList(team));
        } else {
            tell(EV_TEAM_UPDATE, Collections.<Team>singletonList(team));
        }
    }

    // ---------------------------------------------------------------- services

    static final class Auth implements AuthService {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            synchronized (NimCore.class) {
                if (info == null || isEmpty(info.getAccount()) || isEmpty(info.getToken())) {
                    return new Future<>(CODE_BAD_TOKEN, null);
                }
                String token = tokens.get(info.getAccount());
                // an account the app's server registered with the IM logs in with the token it gave that account
                for (JSONObject row : registered("stub/nim/accounts", "accid", info.getAccount())) {
                    token = row.optString("imToken");
                }
                if (token != null && !token.equals(info.getToken())) {
                    return new Future<>(CODE_BAD_TOKEN, null);
                }
                tokens.put(info.getAccount(), info.getToken());
                current = info.getAccount();
                chattingKey = null;
                profile(current);
                if (link == null) {
                    link = new Thread(NimCore::listen, "nim-link");
                    link.setDaemon(true);
                    link.start();
                }
            }
            tell(EV_SYNC, LoginSyncStatus.SYNC_COMPLETED);
            return new Future<>(info);
        }

        @Override
        public void logout() {
            synchronized (NimCore.class) {
                current = null;
                chattingKey = null;
            }
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    static InvocationFuture<Void> send(IMMessage imMessage, boolean resend) {
        Message message = (Message) imMessage;
        Recent recent;
        synchronized (NimCore.class) {
            if (current == null) {
                message.status = MsgStatusEnum.fail;
                return new Future<>(CODE_EXCEPTION, null);
            }
            TeamData team = team(message.sessionType, message.sessionId);
            if (team == null || !team.isMyTeam()) {
                message.status = MsgStatusEnum.fail;
                return new Future<>(CODE_NOT_IN_TEAM, null);
            }
            message.fromAccount = current;
            message.fromNick = profile(current).getName();
            message.direct = MsgDirectionEnum.Out;
            if (!resend || message.time == 0) {
                message.time = System.currentTimeMillis();
            }
            message.serverId = ++lastServerId;
            message.status = MsgStatusEnum.success;
            store(message, false);
            recent = recents.get(message.key());
        }
        // an answer carries its question's id: the IM tells the app's server, which counts it (stub/nim/answers)
        Object question = message.remoteExtension == null ? null : message.remoteExtension.get("question_message_ID");
        if (question != null) {
            registered("stub/nim/answers", "messageId", String.valueOf(question));
        }
        tell(EV_RECEIVE, Collections.<IMMessage>singletonList(message));
        tell(EV_RECENT, Collections.<RecentContact>singletonList(recent));
        return new Future<>(null);
    }

    /**
     * A message that another member's client sends into a team (as a second device would): that member joins
     * the team if not in it yet, and the message is stored as received here (direct In, counted unread unless its
     * session is the one being chatted in) and handed to the receive and recent-contact observers.
     */
    public static InvocationFuture<Void> sendFrom(String account, IMMessage imMessage) {
        Message message = (Message) imMessage;
        Recent recent;
        synchronized (NimCore.class) {
            TeamData team = team(message.sessionType, message.sessionId);
            if (team == null || isEmpty(account)) {
                return new Future<>(CODE_TEAM_NOT_FOUND, null);
            }
            if (!team.members.containsKey(account)) {
                team.members.put(account, new MemberData(team.id, account, TeamMemberType.Normal, null));
            }
            message.fromAccount = account;
            message.fromNick = profile(account).getName();
            message.direct = MsgDirectionEnum.In;
            message.time = System.currentTimeMillis();
            message.serverId = ++lastServerId;
            message.status = MsgStatusEnum.success;
            store(message, true);
            recent = recents.get(message.key());
        }
        tell(EV_RECEIVE, Collections.<IMMessage>singletonList(message));
        tell(EV_RECENT, Collections.<RecentContact>singletonList(recent));
        return new Future<>(null);
    }

    static final class Msg implements MsgService {
        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            return send(message, resend);
        }

        @Override
        public InvocationFuture<Void> saveMessageToLocalEx(IMMessage imMessage, boolean notify, long time) {
            Message message = (Message) imMessage;
            Recent recent;
            synchronized (NimCore.class) {
                message.time = time;
                store(message, false);
                recent = recents.get(message.key());
            }
            if (notify) {
                tell(EV_RECEIVE, Collections.<IMMessage>singletonList(message));
                tell(EV_RECENT, Collections.<RecentContact>singletonList(recent));
            }
            return new Future<>(null);
        }

        @Override
        public InvocationFuture<Void> insertLocalMessage(IMMessage imMessage, String fromAccount) {
            Message message = (Message) imMessage;
            Recent recent;
            synchronized (NimCore.class) {
                message.fromAccount = fromAccount;
                message.fromNick = fromAccount == null ? null : profile(fromAccount).getName();
                boolean mine = fromAccount != null && fromAccount.equals(current);
                message.direct = mine ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
                message.status = MsgStatusEnum.success;
                store(message, !mine && (message.config == null || message.config.enableUnreadCount));
                recent = recents.get(message.key());
            }
            tell(EV_RECENT, Collections.<RecentContact>singletonList(recent));
            return new Future<>(null);
        }

        @Override
        public void updateIMMessage(IMMessage message) {
            updateIMMessageStatus(message);
        }

        @Override
        public void updateIMMessageStatus(IMMessage message) {
            synchronized (NimCore.class) {
                for (int i = 0; i < messages.size(); i++) {
                    if (messages.get(i).uuid.equals(message.getUuid())) {
                        messages.set(i, (Message) message);
                    }
                }
            }
        }

        @Override
        public void deleteChattingHistory(IMMessage message, boolean deleteServer) {
            removeWhere(((Message) message).key(), message.getUuid());
        }

        @Override
        public InvocationFuture<Long> deleteMsgSelf(IMMessage message, String ext) {
            removeWhere(((Message) message).key(), message.getUuid());
            return new Future<>(System.currentTimeMillis());
        }

        @Override
        public void clearChattingHistory(String account, SessionTypeEnum sessionType, boolean removeRecentContact) {
            synchronized (NimCore.class) {
                removeWhere(key(sessionType, account), null);
                if (removeRecentContact) {
                    recents.remove(key(sessionType, account));
                }
            }
        }

        @Override
        public void clearServerHistory(String sessionId, SessionTypeEnum sessionType, boolean sync, String ext) {
            removeWhere(key(sessionType, sessionId), null);
        }

        @Override
        public void setChattingAccount(String account, SessionTypeEnum sessionType) {
            Recent read = null;
            synchronized (NimCore.class) {
                chattingKey = account == null || sessionType == null ? null : key(sessionType, account);
                Recent recent = chattingKey == null ? null : recents.get(chattingKey);
                if (recent != null && recent.unread > 0) {
                    recent.unread = 0;
                    read = recent;
                }
            }
            if (read != null) {
                tell(EV_RECENT, Collections.<RecentContact>singletonList(read));
            }
        }

        @Override
        public InvocationFuture<List<RecentContact>> queryRecentContacts() {
            List<RecentContact> list;
            synchronized (NimCore.class) {
                List<Recent> all = new ArrayList<>(recents.values());
                Collections.sort(all, (a, b) -> Long.compare(b.getTime(), a.getTime()));
                list = new ArrayList<>(all);
            }
            return new Future<>(list);
        }

        @Override
        public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
            List<IMMessage> found = new ArrayList<>();
            synchronized (NimCore.class) {
                for (Message message : messages) {
                    if (uuids != null && uuids.contains(message.uuid)) {
                        found.add(message);
                    }
                }
            }
            return found;
        }

        @Override
        public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                                    int limit, boolean asc) {
            return new Future<>(query(anchor, 0, limit, direction, null, asc));
        }

        @Override
        public InvocationFuture<List<IMMessage>> queryMessageListByTypes(List<MsgTypeEnum> types, IMMessage anchor,
                                                                         long toTime, QueryDirectionEnum direction,
                                                                         int limit, boolean persist) {
            return new Future<>(query(anchor, toTime, limit, direction, types, false));
        }

        @Override
        public InvocationFuture<List<IMMessage>> pullMessageHistoryEx(IMMessage anchor, long toTime, int limit,
                                                                      QueryDirectionEnum direction, boolean persist) {
            return new Future<>(query(anchor, toTime, limit, direction, null, false));
        }

        @Override
        public InvocationFuture<List<IMMessage>> pullMessageHistoryExType(IMMessage anchor, long toTime, int limit,
                                                                          QueryDirectionEnum direction,
                                                                          MsgTypeEnum[] msgTypes) {
            List<MsgTypeEnum> types = msgTypes == null ? null : Arrays.asList(msgTypes);
            return new Future<>(query(anchor, toTime, limit, direction, types, false));
        }
    }

    static final class MsgObserve implements MsgServiceObserve {
        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            observe(EV_RECEIVE, observer, register);
        }

        @Override
        public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
            observe(EV_RECENT, observer, register);
        }

        @Override
        public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
            observe(EV_REVOKE, observer, register);
        }
    }

    /** The team operations shared by TeamService and SuperTeamService. */
    private static class TeamOps {
        private final SessionTypeEnum type;

        TeamOps(SessionTypeEnum type) {
            this.type = type;
        }

        List<TeamData> myTeams() {
            // Every team of this type that the server made the user a member of, not only those opened so far.
            String me = current;
            for (JSONObject row : me == null ? new ArrayList<JSONObject>() : registered("stub/nim/members", "accid", me)) {
                for (JSONObject room : registered("stub/nim/teams", "tid", row.optString("tid"))) {
                    if (room.optInt("sessionType", SessionTypeEnum.Team.getValue()) == type.getValue()) {
                        team(type, room.optString("tid"));
                    }
                }
            }
            List<TeamData> list = new ArrayList<>();
            synchronized (NimCore.class) {
                for (TeamData team : teams.values()) {
                    if (team.sessionType == type && team.isMyTeam()) {
                        list.add(team);
                    }
                }
            }
            return list;
        }

        TeamData find(String tid) {
            return team(type, tid);
        }

        List<MemberData> members(String tid, boolean mutedOnly) {
            List<MemberData> list = new ArrayList<>();
            synchronized (NimCore.class) {
                TeamData team = find(tid);
                if (team == null) {
                    return null;
                }
                for (MemberData member : team.members.values()) {
                    if (!mutedOnly || member.mute) {
                        list.add(member);
                    }
                }
            }
            return list;
        }

        MemberData member(String tid, String account) {
            synchronized (NimCore.class) {
                TeamData team = find(tid);
                return team == null ? null : team.members.get(account);
            }
        }

        InvocationFuture<Void> mute(String tid, List<String> accounts, boolean mute, NotificationType notice) {
            TeamData team;
            List<String> changed = new ArrayList<>();
            synchronized (NimCore.class) {
                team = find(tid);
                if (team == null) {
                    return new Future<>(CODE_TEAM_NOT_FOUND, null);
                }
                for (String account : accounts) {
                    MemberData member = team.members.get(account);
                    if (member != null) {
                        member.mute = mute;
                        changed.add(account);
                    }
                }
                if (changed.isEmpty()) {
                    return new Future<>(CODE_NOT_IN_TEAM, null);
                }
            }
            notice(team, notice, changed);
            return new Future<>(null);
        }

        InvocationFuture<Void> remove(String tid, List<String> accounts, NotificationType notice) {
            TeamData team;
            List<String> removed = new ArrayList<>();
            synchronized (NimCore.class) {
                team = find(tid);
                if (team == null) {
                    return new Future<>(CODE_TEAM_NOT_FOUND, null);
                }
                for (String account : accounts) {
                    if (team.members.remove(account) != null) {
                        removed.add(account);
                    }
                }
                if (removed.isEmpty()) {
                    return new Future<>(CODE_NOT_IN_TEAM, null);
                }
            }
            notice(team, notice, removed);
            teamChanged(team);
            return new Future<>(null);
        }

        InvocationFuture<Void> quit(String tid, NotificationType notice) {
            TeamData team;
            String me;
            synchronized (NimCore.class) {
                team = teams.get(key(type, tid));
                me = current;
                if (team == null || me == null || team.members.remove(me) == null) {
                    return new Future<>(CODE_NOT_IN_TEAM, null);
                }
            }
            notice(team, notice, Collections.singletonList(me));
            tell(type == SessionTypeEnum.SUPER_TEAM ? EV_SUPER_REMOVE : EV_TEAM_REMOVE, team);
            return new Future<>(null);
        }

        InvocationFuture<Void> nick(String tid, String nick) {
            TeamData team;
            synchronized (NimCore.class) {
                team = find(tid);
                MemberData member = team == null || current == null ? null : team.members.get(current);
                if (member == null) {
                    return new Future<>(CODE_NOT_IN_TEAM, null);
                }
                member.teamNick = nick;
            }
            teamChanged(team);
            return new Future<>(null);
        }
    }

    static final class Teams implements TeamService {
        private final TeamOps ops = new TeamOps(SessionTypeEnum.Team);

        @Override
        public InvocationFuture<List<Team>> queryTeamList() {
            return new Future<List<Team>>(new ArrayList<Team>(ops.myTeams()));
        }

        @Override
        public InvocationFuture<Team> queryTeam(String teamId) {
            Team team = ops.find(teamId);
            return team == null ? new Future<Team>(CODE_TEAM_NOT_FOUND, null) : new Future<>(team);
        }

        @Override
        public Team queryTeamBlock(String teamId) {
            return ops.find(teamId);
        }

        @Override
        public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
            List<MemberData> members = ops.members(teamId, false);
            return members == null ? new Future<List<TeamMember>>(CODE_TEAM_NOT_FOUND, null)
                    : new Future<List<TeamMember>>(new ArrayList<TeamMember>(members));
        }

        @Override
        public TeamMember queryTeamMemberBlock(String teamId, String account) {
            return ops.member(teamId, account);
        }

        @Override
        public List<TeamMember> queryMutedTeamMembers(String teamId) {
            List<MemberData> members = ops.members(teamId, true);
            return members == null ? null : new ArrayList<TeamMember>(members);
        }

        @Override
        public InvocationFuture<Void> muteTeamMember(String teamId, String account, boolean mute) {
            return ops.mute(teamId, Collections.singletonList(account), mute, NotificationType.MuteTeamMember);
        }

        @Override
        public InvocationFuture<Void> removeMembers(String teamId, List<String> accounts) {
            return ops.remove(teamId, accounts, NotificationType.KickMember);
        }

        @Override
        public InvocationFuture<Void> quitTeam(String teamId) {
            return ops.quit(teamId, NotificationType.LeaveTeam);
        }

        @Override
        public InvocationFuture<Void> updateMyTeamNick(String teamId, String nick) {
            return ops.nick(teamId, nick);
        }
    }

    static final class SuperTeams implements SuperTeamService {
        private final TeamOps ops = new TeamOps(SessionTypeEnum.SUPER_TEAM);

        private static List<SuperTeamMember> views(List<MemberData> members) {
            if (members == null) {
                return null;
            }
            List<SuperTeamMember> list = new ArrayList<>();
            for (MemberData member : members) {
                list.add(member.superView);
            }
            return list;
        }

        @Override
        public InvocationFuture<List<SuperTeam>> queryTeamList() {
            return new Future<List<SuperTeam>>(new ArrayList<SuperTeam>(ops.myTeams()));
        }

        @Override
        public InvocationFuture<SuperTeam> queryTeam(String teamId) {
            SuperTeam team = ops.find(teamId);
            return team == null ? new Future<SuperTeam>(CODE_TEAM_NOT_FOUND, null) : new Future<>(team);
        }

        @Override
        public SuperTeam queryTeamBlock(String teamId) {
            return ops.find(teamId);
        }

        @Override
        public InvocationFuture<List<SuperTeamMember>> queryMemberList(String teamId) {
            List<SuperTeamMember> members = views(ops.members(teamId, false));
            return members == null ? new Future<List<SuperTeamMember>>(CODE_TEAM_NOT_FOUND, null) : new Future<>(members);
        }

        @Override
        public SuperTeamMember queryTeamMemberBlock(String teamId, String account) {
            MemberData member = ops.member(teamId, account);
            return member == null ? null : member.superView;
        }

        @Override
        public List<SuperTeamMember> queryMutedTeamMembers(String teamId) {
            return views(ops.members(teamId, true));
        }

        @Override
        public InvocationFuture<Void> muteTeamMembers(String teamId, List<String> accounts, boolean mute) {
            return ops.mute(teamId, accounts == null ? Collections.<String>emptyList() : accounts, mute,
                    NotificationType.SUPER_TEAM_MUTE_TLIST);
        }

        @Override
        public InvocationFuture<Void> removeMembers(String teamId, List<String> accounts) {
            return ops.remove(teamId, accounts, NotificationType.SUPER_TEAM_KICK);
        }

        @Override
        public InvocationFuture<Void> quitTeam(String teamId) {
            return ops.quit(teamId, NotificationType.SUPER_TEAM_LEAVE);
        }

        @Override
        public InvocationFuture<Void> updateMyTeamNick(String teamId, String nick) {
            return ops.nick(teamId, nick);
        }

        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            return send(message, resend);
        }
    }

    static final class TeamObserve implements TeamServiceObserver {
        @Override
        public void observeTeamUpdate(Observer<List<Team>> observer, boolean register) {
            observe(EV_TEAM_UPDATE, observer, register);
        }

        @Override
        public void observeTeamRemove(Observer<Team> observer, boolean register) {
            observe(EV_TEAM_REMOVE, observer, register);
        }
    }

    static final class SuperTeamObserve implements SuperTeamServiceObserver {
        @Override
        public void observeTeamUpdate(Observer<List<SuperTeam>> observer, boolean register) {
            observe(EV_SUPER_UPDATE, observer, register);
        }

        @Override
        public void observeTeamRemove(Observer<SuperTeam> observer, boolean register) {
            observe(EV_SUPER_REMOVE, observer, register);
        }
    }

    static final class Users implements UserService {
        @Override
        public List<NimUserInfo> getAllUserInfo() {
            synchronized (NimCore.class) {
                return new ArrayList<NimUserInfo>(users.values());
            }
        }

        @Override
        public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
            List<NimUserInfo> list = new ArrayList<>();
            if (accounts != null) {
                for (String account : accounts) {
                    if (account != null) {
                        list.add(profile(account));
                    }
                }
            }
            return new Future<>(list);
        }
    }
}
