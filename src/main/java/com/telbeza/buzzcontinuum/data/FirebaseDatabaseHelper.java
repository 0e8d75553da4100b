/*
 * Maps the app's Firebase Realtime Database tree to references and queries, as static methods over
 * one root reference created when the class initializes. Each getter builds a path from private
 * top-level node names and key constants, mostly by calling a shorter getter and adding child()
 * segments, so group, user and message paths each trace back to one base getter. The public KEY_
 * constants name child fields that callers read from snapshots or write. Most methods only return
 * a reference or query for the caller to listen on or write to; the two ringing methods write
 * values themselves, and goOnline and goOffline switch the shared connection. Several getters read
 * the current user id from ProfileManager each time they run.
 */
package com.telbeza.buzzcontinuum.data;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;
import com.telbeza.buzzcontinuum.utils.ProfileManager;
import com.telbeza.buzzcontinuum.utils.StringHelper;

/**
 * Holds no instance state; every member is static and the only shared object is mRootReference, so
 * the class works as a namespace for database paths.
 */
@SuppressWarnings({ "WeakerAccess", "StaticFieldLeak" })
public class FirebaseDatabaseHelper {

    // Resolved once, when the class is first initialized, so FirebaseDatabase.getInstance() runs
    // at that moment and the default Firebase app must exist by then; if it throws, the class
    // fails with ExceptionInInitializerError and later uses fail too. Reading only the String or
    // int constants does not trigger this, because Java inlines compile-time constants at their
    // use sites; the first method call does.
    private static final DatabaseReference mRootReference =  FirebaseDatabase.getInstance().getReference();
    // Joins two segments into one child path string, which child() splits into nested nodes; the
    // canned message queries build their paths with it.
    private static final String SEPARATOR = "/";
    // Top-level node names directly under the root; each getter reaches its data through one of
    // these via dictionaryReference.
    private static final String DICTIONARY_RECENTS = "Recents";
    private static final String DICTIONARY_MESSAGES = "Messages";
    private static final String DICTIONARY_INVITES = "Invites";
    private static final String DICTIONARY_VIDEO = "Video";
    private static final String DICTIONARY_BUZZ_PAY = "BuzzPay";
    private static final String DICTIONARY_BUZZ_LINK = "BuzzLink";
    private static final String DICTIONARY_USERS = "User";
    private static final String DICTIONARY_CIRCLES = "Circles";
    private static final String DICTIONARY_GROUP = "Group";
    private static final String DICTIONARY_USER_GROUPS = "UserGroups";
    private static final String DICTIONARY_RINGING = "Ringing";
    // Child field names that callers use when reading snapshots or writing values; changing one of
    // these strings moves where new data lands and stops reads from finding data already stored
    // under the old name.
    public static final String KEY_SOUNDS = "sounds";
    public static final String KEY_NPI = "npi";
    public static final String KEY_ISVALIDATED_MD = "isValidatedMD";
    public static final String KEY_FULLPICTURE = "full_picture";
    public static final String KEY_THUMBNAIL = "thumbnail";
    public static final String KEY_FULLNAME = "fullname";
    public static final String KEY_INFO = "info";
    public static final String KEY_REFERREDBY = "referredBy";
    public static final String KEY_ORGANIZATION = "organization";
    public static final String KEY_STAT_ACK = "statAck";
    public static final String KEY_STAT = "stat";
    public static final String KEY_BUZZ_NEARBY = "buzzNearby";
    public static final String KEY_BUZZ_LINK = "buzzLink";
    public static final String KEY_BUZZ_DICTATION = "buzzDictation";
    public static final String KEY_DELETED_MEMBERS = "deletedMembers";
    public static final String KEY_VALIDATED_MEMBERS = "validatedMembers";
    public static final String KEY_VERIFIED_PHONES = "buzzVerifiedPhones";
    public static final String KEY_LINKED_TO_ORGANIZATION = "linkedToOrganization";
    public static final String KEY_VERIFICATION_REQUESTED = "verificationRequested";
    public static final String KEY_MESSAGE_META = "meta";
    public static final String KEY_MESSAGE_CIPHER = "cipher";
    public static final String KEY_MESSAGE_AUDIO_PATH = "audioPath";
    public static final String KEY_MESSAGE_RECORDING = "recording";
    public static final String KEY_NAME = "name";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_EMAIL_VERIFIED = "emailVerified";
    public static final String KEY_GUESTS = "guests";
    public static final String KEY_TYPE = "type";
    public static final String KEY_TEXT = "text";
    public static final String KEY_GROUPS = "groups";
    public static final String KEY_ON = "on";
    public static final String KEY_BY = "by";
    public static final String KEY_GROUP_NAME = "groupName";
    public static final String KEY_GROUP_MEMBERS = "groupMembers";
    public static final String KEY_GROUP_MANAGERS = "managers";
    public static final String KEY_BROADCASTGROUP = "broadcastGroup";
    public static final String KEY_ORGANIZATIONS = "organizations";
    public static final String KEY_ISORGANIZATION = "isOrganization";
    public static final String KEY_PICTURE = "picture";
    public static final String KEY_ADMIN = "admin";
    public static final String KEY_ACTIVE_STAT = "activeStat";
    public static final String KEY_USERS = "users";
    public static final String KEY_LINKEDGROUPS = "linkedGroups";
    public static final String KEY_BUZZ_ON_NET = "buzzOnNet";
    public static final String KEY_BUZZ_VIDEO = "buzzVideo";
    public static final String KEY_BUZZ_ATTACHMENTS = "buzzAttachments";
    public static final String KEY_BUZZ_GROUP = "buzzGroup";
    public static final String KEY_UPDATED = "updated";
    public static final String KEY_START_DATE = "startDate";
    public static final String KEY_END_DATE = "endDate";
    public static final String KEY_DATE = "date";
    public static final String KEY_ADMIN_ORGANIZATION = "adminOrganization";
    public static final String KEY_CALLER_IDS = "buzzCallerIds";
    public static final String KEY_BUZZ_NUMBER_ALLOWED = "buzzNumberAllowed";
    public static final String KEY_MULTIPLE_NUMBERS_ALLOWED = "multipleNumbersAllowed";
    public static final String KEY_ALLOW_CALLING_WITHOUT_BUZZPHONE = "allowCallingWithoutBuzzPhone";
    public static final String KEY_LAST_MESSAGE = "lastMessage";
    // Holds the same text as KEY_DELETED, so either constant addresses the same child.
    public static final String KEY_RECENT_HIDDEN = "deleted";
    // The private keys here are used only inside this class's path builders; callers reach those
    // nodes through the getters instead.
    private static final String KEY_MESSAGE_RESPONSES = "responses";
    private static final String KEY_MESSAGE_USER = "user";
    public static final String KEY_READ = "read";
    public static final String KEY_READ_BY = "readBy";
    public static final String KEY_READ_RECEIPT = "readReceipt";
    public static final String KEY_LAST_MESSAGE_INFO = "lastMessageInfo";
    private static final String KEY_MESSAGE_DATA = "data";
    public static final String KEY_FAVORITE = "favorite";
    private static final String KEY_FAVORITES = "favorites";
    private static final String KEY_FAVORITES_USERS = "users";
    private static final String KEY_FAVORITES_GROUPS = "groups";
    public static final String KEY_PUSHES_DISABLED = "pushesDisabled";
    public static final String KEY_RECEIVE_PUSHES = "receivePushes";
    public static final String KEY_CHANNEL_UNSUBSCRIBED = "channelsUnsubscribed";
    private static final String KEY_COMMUNICATION_DISABLED = "communicationDisabled";
    public static final String KEY_REACTIONS_BY = "reactionsBy";
    public static final String KEY_RECALLED = "recalled";
    public static final String KEY_MARQUEE = "marquee";
    public static final String KEY_FAVORITED_BY = "favoritedBy";
    public static final String KEY_INAPP_DEFAULT_FEATURES = "default";
    public static final String KEY_PUBLIC_KEY = "publicKey";
    public static final String KEY_WILL_RENEW = "willRenew";
    public static final String KEY_SHOW_ONLINE = "showOnline";
    public static final String KEY_SHOW_PREVENT_DISCOVERY = "preventDiscovery";
    public static final String KEY_DELETED = "deleted";
    private static final String KEY_INVITE = "invite";

    // Accepts a single name or a slash-separated path, since child() splits on '/', which the
    // ringing methods rely on; a segment containing '.', '#', '$', '[' or ']' makes child() throw.
    public static DatabaseReference dictionaryReference(String dictionary) {
        return mRootReference.child(dictionary);
    }

    // Returns the placeholder that the server replaces with its own epoch milliseconds when the
    // write is applied, so stored times come from the server clock rather than the device's; it
    // only has that effect when passed as a value in a write.
    public static Object getServerTimeStamp() {
        return ServerValue.TIMESTAMP;
    }

    // Shared conversation payloads live at Messages/data/<group>; the call-state, calendar
    // response and poll response getters below all extend this path.
    public static DatabaseReference getDataMessageReference(String group) {
        return dictionaryReference(DICTIONARY_MESSAGES).child(KEY_MESSAGE_DATA).child(group);
    }

    // Per-user branch Messages/user/<uid>/<group>, a sibling of the shared data branch under
    // Messages.
    public static DatabaseReference getUserMessageReference(String uid, String group) {
        return dictionaryReference(DICTIONARY_MESSAGES).child(KEY_MESSAGE_USER).child(uid).child(group);
    }

    // User/<id>/readReceipt, built on getUserDatabaseReferenceOf so it stays under the same user
    // node as presence, devices and favorites.
    public static DatabaseReference getUserReadReceiptReference(String id) {
        return getUserDatabaseReferenceOf(id).child(KEY_READ_RECEIPT);
    }

    // DICTIONARY_CONVERSATIONS is declared further down; a method body may refer to it, and as a
    // constant its value is inlined here.
    public static DatabaseReference getConversationsRootDBRef(){
        return dictionaryReference(DICTIONARY_CONVERSATIONS);
    }

    public static DatabaseReference getConversationsDBRef(String groupId){
        return getConversationsRootDBRef().child(groupId);
    }

    // Conversations/<groupId>/organizations; for example groupId g1 gives
    // Conversations/g1/organizations.
    public static DatabaseReference getConversationsOrganizationsDBRef(String groupId){
        return getConversationsDBRef(groupId).child(KEY_ORGANIZATIONS);
    }

    // UserOrganizations/<invitedUserId>, a top-level node separate from the user's own User entry.
    public static DatabaseReference getUserOrganizationsDBRef(String invitedUserId){
        return dictionaryReference(DICTIONARY_USER_ORGANIZATIONS).child(invitedUserId);
    }

    // The getters from here to getGroupBroadcastDBRef each add one KEY_ child under
    // Group/<groupId>, so they all follow getGroupsDatabaseReference if the group node moves.
    public static DatabaseReference getIsOrganizationGroupDBRef(String groupId){
        return getGroupsDatabaseReference(groupId).child(KEY_ISORGANIZATION);
    }

    public static DatabaseReference getOrgPendingVerificationDBRef(String groupId){
        return getGroupsDatabaseReference(groupId).child(KEY_VERIFICATION_REQUESTED);
    }

    public static DatabaseReference getOrgValidatedMembersDBRef(String groupId){
        return getGroupsDatabaseReference(groupId).child(KEY_VALIDATED_MEMBERS);
    }

    public static DatabaseReference getOrgDeletedMembersDBRef(String groupId){
        return getGroupsDatabaseReference(groupId).child(KEY_DELETED_MEMBERS);
    }

    public static DatabaseReference getGroupManagersDBRef(String groupId){
        return getGroupsDatabaseReference(groupId).child(KEY_GROUP_MANAGERS);
    }

    public static DatabaseReference getGroupMembersDBRef(String groupId){
        return getGroupsDatabaseReference(groupId).child(KEY_GROUP_MEMBERS);
    }

    public static DatabaseReference getGroupAdminDBRef(String groupId){
        return getGroupsDatabaseReference(groupId).child(KEY_ADMIN);
    }

    public static DatabaseReference getGroupBroadcastDBRef(String groupId){
        return getGroupsDatabaseReference(groupId).child(KEY_BROADCASTGROUP);
    }

    // Recents/<id> holds one list per user; getRecentDatabaseReferenceForUser narrows it to one
    // entry, so myId me and id other give Recents/me/other.
    public static DatabaseReference getRecentDatabaseReference(String id) {
        return dictionaryReference(DICTIONARY_RECENTS).child(id);
    }

    public static DatabaseReference getRecentDatabaseReferenceForUser(String myId, String id) {
        return getRecentDatabaseReference(myId).child(id);
    }

    // Favorites are split under User/<myId>/favorites into users and groups children;
    // getFavoriteGroupsDatabaseReference builds the sibling path.
    public static DatabaseReference getFavoriteUsersDatabaseReference(String myId) {
        return dictionaryReference(DICTIONARY_USERS)
                .child(myId)
                .child(KEY_FAVORITES)
                .child(KEY_FAVORITES_USERS);
    }
    //Snooze database reference
    public static final String KEY_SNOOZE = "snooze";
    // Snooze reuses the favorites child names, giving User/<myId>/snooze/users and
    // User/<myId>/snooze/groups, plus User/<myId>/snooze/default for this key.
    private static final String KEY_SNOOZE_DEFAULT = "default";
    public static final String KEY_SNOOZE_CALENDAR = "calendar";
    public static final String KEY_SNOOZE_TITLE = "title";

    public static DatabaseReference getSnoozeDatabaseReference(String myId) {
        return dictionaryReference(DICTIONARY_USERS)
                .child(myId)
                .child(KEY_SNOOZE);
    }

    public static DatabaseReference getSnoozeUsersDatabaseReference(String myId) {
        return getSnoozeDatabaseReference(myId)
                .child(KEY_FAVORITES_USERS);
    }

    public static DatabaseReference getSnoozeGroupsDatabaseReference(String myId) {
        return getSnoozeDatabaseReference(myId)
                .child(KEY_FAVORITES_GROUPS);
    }

    public static DatabaseReference getSnoozeDefaultDatabaseReference(String myId) {
        return getSnoozeDatabaseReference(myId)
                .child(KEY_SNOOZE_DEFAULT);
    }


    public static DatabaseReference getFavoriteGroupsDatabaseReference(String myId) {
        return dictionaryReference(DICTIONARY_USERS)
                .child(myId)
                .child(KEY_FAVORITES)
                .child(KEY_FAVORITES_GROUPS);
    }

    public static DatabaseReference getUsersDatabaseReference(){
        return dictionaryReference(DICTIONARY_USERS);
    }

    public static DatabaseReference getUserDatabaseReferenceOf(String id){
        return dictionaryReference(DICTIONARY_USERS).child(id);
    }

    public static DatabaseReference getCirclesDatabaseReference(String id) {
        return dictionaryReference(DICTIONARY_CIRCLES).child(id);
    }

    // Private so that group paths and new group keys both come from the same Group node.
    private static DatabaseReference getGroupsDictionaryReference() {
        return dictionaryReference(DICTIONARY_GROUP);
    }

    public static DatabaseReference getGroupsDatabaseReference(String groupId) {
        return getGroupsDictionaryReference().child(groupId);
    }

    // Group/<groupId>/groupMembers/<uid>; the validated and verification-requested variants below
    // follow the same shape under their own keys.
    public static DatabaseReference getGroupsMembersDatabaseReference(String groupId, String uid) {
        return getGroupMembersDBRef(groupId).child(uid);
    }

    public static DatabaseReference getGroupValidatedMembersDatabaseReference(String groupId, String uid) {
        return getOrgValidatedMembersDBRef(groupId).child(uid);
    }

    public static DatabaseReference getGroupVerificationRequestedDatabaseReference(String groupId, String uid){
        return getOrgPendingVerificationDBRef(groupId).child(uid);
    }

    // UserGroups/<uid> is a top-level node separate from Group, keyed by user rather than by
    // group.
    public static DatabaseReference getUserGroupsDatabaseReference(String uid) {
        return dictionaryReference(DICTIONARY_USER_GROUPS).child(uid);
    }

    // push() makes the key on the client with no network round trip and writes nothing, so
    // Group/<key> stays empty until a caller writes there; keys sort by creation time, so later
    // groups order after earlier ones.
    public static String getNewGroupKey(){
        return getGroupsDictionaryReference().push().getKey();
    }


    public static final String KEY_CONFIG_CALLS = "Calls";
    public static final String KEY_SUPPORTED_LOCALES = "supportedLocales";
    public static final String KEY_SUPPORTED_COUNTRY_CODES = "supportedCountryCodes";
    private static final String DICTIONARY_CONNECTIONS = "connections";
    private static final String DICTIONARY_LAST_ONLINE = "lastonline";
    private static final String DICTIONARY_DEVICES = "devices";

    // Connection, last-online and device entries are children of User/<uid>, named in lowercase
    // unlike the capitalized top-level nodes.
    public static DatabaseReference getUserPresence(String uid) {
        return getUserDatabaseReferenceOf(uid).child(DICTIONARY_CONNECTIONS);
    }

    public static DatabaseReference getLastOnlineReference(String uid) {
        return getUserDatabaseReferenceOf(uid).child(DICTIONARY_LAST_ONLINE);
    }

    public static DatabaseReference getUserDevicesReference(String uid) {
        return getUserDatabaseReferenceOf(uid).child(DICTIONARY_DEVICES);
    }


    // Paths
    private static final String KEY_INAPP = "InApp";
    private static final String DICTIONARY_CONVERSATIONS = "Conversations";
    private static final String DICTIONARY_USER_ORGANIZATIONS = "UserOrganizations";

    public static final int PAGE_SIZE_MESSAGES = 10;
    public static final int PAGE_SIZE_MEDIA_MESSAGES = 100;

    // Two overloads: the whole Invites node, or one invite at Invites/<id>; the video and link
    // overloads below follow the same pattern under their own nodes.
    public static DatabaseReference getInvitesDatabaseReference() {
        return dictionaryReference(DICTIONARY_INVITES);
    }

    public static DatabaseReference getInvitesDatabaseReference(String id) {
        return dictionaryReference(DICTIONARY_INVITES).child(id);
    }

    public static DatabaseReference getVideoInvitesDBRef() {
        return dictionaryReference(DICTIONARY_VIDEO);
    }

    public static DatabaseReference getVideoInvitesDBRef(String invite) {
        return getVideoInvitesDBRef().child(invite);
    }

    public static DatabaseReference getBuzzLinkDBRef() {
        return dictionaryReference(DICTIONARY_BUZZ_LINK);
    }

    public static DatabaseReference getBuzzLinkDBRef(String id) {
        return getBuzzLinkDBRef().child(id);
    }

    // Writes two separate nodes under Ringing/<id>: the group's state and an active flag kept in a
    // sibling active map keyed by group. For id u2, group g1, state connected and active true it
    // sets Ringing/u2/g1/state to connected and Ringing/u2/active/g1 to true. An empty or null
    // state skips the state write but still sets the flag, so a caller can change active alone.
    // Nothing is written when StringHelper.isEmptyOrNull is true for id or group.
    public static void setVideoCallJoinOrDelayedRingingState(String id, String group, String state, boolean active) {
        if (!(StringHelper.isEmptyOrNull(id) || StringHelper.isEmptyOrNull(group))) {
            if (!StringHelper.isEmptyOrNull(state)) {
                dictionaryReference(String.format("%1$s/%2$s/%3$s/state", DICTIONARY_RINGING, id, group)).setValue(state);
            }
            dictionaryReference(String.format("%1$s/%2$s/active/%3$s", DICTIONARY_RINGING, id, group)).setValue(active);
        }
    }

    // Marks a call as ringing for the callee id with me as caller; note the argument order is me,
    // group, id while the paths put id before group. For me u1, group g1, id u2 it sets
    // Ringing/u2/g1/from to u1, Ringing/u2/g1/state to ringing and Ringing/u2/active/g1 to true.
    // These are three separate setValue calls, not one atomic change, issued in that order. Any
    // argument for which StringHelper.isEmptyOrNull is true skips all three.
    public static void setVideoCallStartRingingState(String me, String group, String id) {
        if (!(StringHelper.isEmptyOrNull(me) || StringHelper.isEmptyOrNull(group) || StringHelper.isEmptyOrNull(id))) {
            dictionaryReference(String.format("%1$s/%2$s/%3$s/from", DICTIONARY_RINGING, id, group)).setValue(me);
            dictionaryReference(String.format("%1$s/%2$s/%3$s/state", DICTIONARY_RINGING, id, group)).setValue("ringing");
            dictionaryReference(String.format("%1$s/%2$s/active/%3$s", DICTIONARY_RINGING, id, group)).setValue(true);
        }
    }

    // DICTIONARY_REDEMPTIONS is declared further down; the overload adds one id, giving
    // Redemptions/<id>.
    public static DatabaseReference getRedemptionsDatabaseReference(){
        return dictionaryReference(DICTIONARY_REDEMPTIONS);
    }

    public static DatabaseReference getRedemptionsDatabaseReference(String id){
        return getRedemptionsDatabaseReference().child(id);
    }

    // Every canned message query goes through here: CannedMessages/<child> is kept synced so its
    // data stays in the local cache even with no listener attached, and the query returns only
    // children whose value is exactly true, so a key set to false or to any other value is left
    // out. Since child may contain a slash, as the callers below pass, one call reaches a nested
    // node.
    private static Query getCannedMessagesDatabaseReference(String child){
        DatabaseReference reference = dictionaryReference(DICTIONARY_CANNED_MESSAGES).child(child);
        reference.keepSynced(true);
        return reference.orderByValue().equalTo(true);
    }
    public static Query getDefaultCannedMessagesDatabaseReference(){
        // CannedMessages/default; its path holds no user id, so every user gets the same query.
        return getCannedMessagesDatabaseReference(KEY_CANNED_MESSAGES_DEFAULT);
    }
    public static Query getPublicCannedMessagesDatabaseReference(){
        // Both user-scoped variants sit under the current user's id: for user u1 the public one
        // gives CannedMessages/u1/global, and the private one with userId u7 gives
        // CannedMessages/u1/u7, one set per pair of users.
        return getCannedMessagesDatabaseReference(ProfileManager.getUserId() + SEPARATOR + KEY_CANNED_MESSAGES_GLOBAL);
    }
    public static Query getPrivateCannedMessagesDatabaseReference(String userId){
        return getCannedMessagesDatabaseReference(ProfileManager.getUserId() + SEPARATOR + userId);
    }
    // Uses the org id where the user variants use the current user id, so orgId o9 gives
    // CannedMessages/o9/global beside the user-keyed entries.
    public static Query getOrgCannedMessagesDatabaseReference(String orgId){
        return getCannedMessagesDatabaseReference(orgId + SEPARATOR + KEY_CANNED_MESSAGES_GLOBAL);
    }


    // KEY_TELINTAUSER and the public KEY_TELINTA_USER hold the same text, so either names this
    // same child of User/<userId>.
    public static DatabaseReference getUserTelintaUserDatabaseReference(String userId) {
        return getUserDatabaseReferenceOf(userId).child(KEY_TELINTAUSER);
    }

    public static final String KEY_TELINTA_USER = "telintaUser";
    public static final int MEDIA_QUERY_LIMIT = 100;
    public static final int RECENT_QUERY_LIMIT = 50;
    public static final String CONNECTED = "connected";
    public static final String REJECTED = "rejected";
    public static final int FIREBASE_FIRST_EVENT_THRESHOLD = 2500;
    public static final int FIREBASE_ADD_THRESHOLD = 100;

    private static final String KEY_TELINTAUSER = "telintaUser";
    public static final String KEY_CREDENTIALS = "credentials";
    public static final String KEY_CALLS = "calls";
    private static final String DICTIONARY_REDEMPTIONS = "Redemptions";
    private static final String DICTIONARY_CANNED_MESSAGES = "CannedMessages";
    private static final String KEY_CANNED_MESSAGES_DEFAULT = "default";
    private static final String KEY_CANNED_MESSAGES_GLOBAL = "global";

    // Calls
    public static DatabaseReference getMessageCallStateReference(String dataType, String id) {
        // The first argument fills the group slot of getDataMessageReference, giving
        // Messages/data/<dataType>/<id>/callState; the KEY_MESSAGE_CALL_STATE_ constants below
        // name fields under it.
        return getDataMessageReference(dataType).child(id).child(KEY_MESSAGE_CALL_STATE);
    }

    public static final String KEY_MESSAGE_CALL_STATE_STATE = "state";
    public static final String KEY_MESSAGE_CALL_STATE_DURATION = "duration";
    public static final String KEY_MESSAGE_CALL_STATE_STATUS = "status";
    public static final String KEY_MESSAGE_CALL_STATE_TITLE = "title";
    private static final String KEY_MESSAGE_CALL_STATE = "callState";


    private static final String KEY_PAID_SUBSCRIPTIONS = "subscriptions";
    private static final String KEY_BUZZ_SUBSCRIPTIONS = "buzzSubscriptions";

    // These three getters read ProfileManager.getUserId() on every call, so each reference points
    // at whoever is current at that moment, and a reference kept from before a user change still
    // points at the old user's node. Paths are User/<me>/subscriptions,
    // User/<me>/buzzSubscriptions and User/<me>/invite.
    public static DatabaseReference getPaidBuzzSubscriptionDBRef() {
        return getUserDatabaseReferenceOf(ProfileManager.getUserId()).child(KEY_PAID_SUBSCRIPTIONS);
    }

    public static DatabaseReference getBuzzSubscriptionDatabaseReference() {
        return getUserDatabaseReferenceOf(ProfileManager.getUserId()).child(KEY_BUZZ_SUBSCRIPTIONS);
    }

    public static DatabaseReference getUserInviteCodeDatabaseReference() {
        return getUserDatabaseReferenceOf(ProfileManager.getUserId()).child(KEY_INVITE);
    }

    // Nests group under previousGroup in the per-user branch: userId u1, previousGroup p1 and
    // group g2 give Messages/user/u1/p1/g2.
    public static DatabaseReference getUserMessagesReferenceForGivenMessage(String group, String userId, String previousGroup){
        return  getUserMessageReference(userId, previousGroup).child(group);
    }

    // This filters Invites on the email child. Without an index on email in the database rules,
    // the client downloads the whole Invites node and filters it locally.
    public static Query getInviteEmailDatabaseReference(String email){
        // Matching is exact and case-sensitive, and the result may hold several invites with the
        // same email.
        return dictionaryReference(DICTIONARY_INVITES).orderByChild(KEY_EMAIL)
                .equalTo(email);
    }
    // Same mechanics as the email query but on the phone child, so a phone number only matches
    // when it is passed in the same text form it was stored in.
    public static Query getInvitePhoneDatabaseReference(String phone){
        return dictionaryReference(DICTIONARY_INVITES).orderByChild(KEY_PHONE)
                .equalTo(phone);
    }

    public static DatabaseReference getCalendarResponseDatabaseReference(String key,String type){
        // One response per user under the message's type node: key c1 and type t1 for user u1 give
        // Messages/data/c1/t1/responses/u1.
        return getDataMessageReference(key).child(type).child(KEY_MESSAGE_RESPONSES).child(ProfileManager.getUserId());
    }

    public static DatabaseReference getBuzzAuthDictionaryReference() {
        return dictionaryReference(DICTIONARY_BUZZAUTH);
    }

    public static DatabaseReference getBuzzPayDictionaryReference() {
        return dictionaryReference(DICTIONARY_BUZZ_PAY);
    }

    public static DatabaseReference getBuzzAuthDatabaseReference(String orgId) {
        return getBuzzAuthDictionaryReference().child(orgId);
    }

    public static DatabaseReference getCommunicationPreferencesDictionaryReference(){
        return dictionaryReference(DICTIONARY_COMMUNICATION_PREFERENCES);
    }


    // Stored inside the user's own node rather than under the CommunicationPreferences node above;
    // uid u1, groupKey g1 and platformId p2 give User/u1/communicationDisabled/g1/p2.
    public static DatabaseReference getUserCommunicationPreferences(String uid, String groupKey, String platformId){
        return getUserDatabaseReferenceOf(uid).child(FirebaseDatabaseHelper.KEY_COMMUNICATION_DISABLED).child(groupKey).child(platformId);
    }

    // Calls mRootReference.child directly, which gives the same reference as
    // dictionaryReference(DICTIONARY_BRANDING).
    public static DatabaseReference getBrandInfoDatabaseReference(){
        return mRootReference.child(DICTIONARY_BRANDING);
    }

    // Config/InApp; KEY_INAPP is private, so callers reach this configuration only through this
    // getter.
    public static DatabaseReference getInAppConfigDatabaseReference(){
        return dictionaryReference(DICTIONARY_CONFIG).child(KEY_INAPP);
    }

    // Messages/data/<conversationId>/<parentUId>/responses/<participantUId>, one entry per
    // participant under the parent message; calendar responses use the same shape with the current
    // user as participant.
    public static DatabaseReference getMessagePollResponse(String conversationId, String parentUId, String participantUId){
        return getDataMessageReference(conversationId)
                .child(parentUId)
                .child(KEY_MESSAGE_RESPONSES)
                .child(participantUId);

    }

    // Config/Calls/supportedLocales/<locale>; a single read shows whether an entry exists for that
    // locale, and the country-code variant below does the same under supportedCountryCodes.
    public static DatabaseReference getSupportedLocaleForCallsReference(String locale) {
        return dictionaryReference(DICTIONARY_CONFIG).child(KEY_CONFIG_CALLS).child(KEY_SUPPORTED_LOCALES).child(locale);
    }

    public static DatabaseReference getSupportedCountryCodesForCallsReference(String countryCode) {
        return dictionaryReference(DICTIONARY_CONFIG).child(KEY_CONFIG_CALLS).child(KEY_SUPPORTED_COUNTRY_CODES).child(countryCode);
    }

    public static final String KEY_CAPTION_TAGS = "captionTags";

    //mention
    public static final String KEY_MENTIONS = "mentions";
    public static final String KEY_MENTION = "mention";

    //BUZZAUTH
    public static final String KEY_PRIVATE_KEY = "privateKey";
    public static final String KEY_PRIVATE_KEY_FORMAT = "privateKeyFormat";
    public static final String KEY_BACKUP_PRIVATE_KEY = "backupPrivateKey";
    public static final String KEY_BACKUP_PRIVATE_KEY_FORMAT = "backupPrivateKeyFormat";
    public static final String KEY_PASS_PHRASE_HINT_KEY = "passphraseHint";
    public static final String KEY_STORE_LOCALE = "storeLocale";
    // Short field names: changing any of these strings moves the field they name, so existing
    // entries written under the old name would no longer be found.
    public static final String KEY_BUZZAUTH_EMAIL = "e";
    public static final String KEY_BUZZAUTH_PASSWORD = "p";
    public static final String KEY_BUZZAUTH_PIN = "pin";
    public static final String KEY_BUZZAUTH_PRIVATE_KEY = "k";
    public static final String KEY_BUZZAUTH_CLEAR_BASE64_ENCODED_PRIVATE_KEY = "ck";
    public static final String KEY_BUZZAUTH_PRIVATE_KEY_FORMAT = "f";
    public static final String KEY_BUZZAUTH_TYPE = "type";
    public static final String KEY_BUZZAUTH_OS = "os";
    public static final String KEY_BUZZAUTH_AUTHORIZE = "authorize";


    private static final String DICTIONARY_COMMUNICATION_PREFERENCES = "CommunicationPreferences";
    private static final String DICTIONARY_BUZZAUTH = "BuzzAuth";
    private static final String DICTIONARY_BRANDING = "Branding";
    private static final String DICTIONARY_CONFIG = "Config";

    public static final String KEY_SELFIE_THUMBNAIL = "selfieThumbnail";
    public static final String KEY_SELFIE_VIDEO = "selfieVideo";

    private static final String KEY_POINT_CLICK_CARE = "pointclickcare";

    //reactions
    public static DatabaseReference getReactionsDbReference(){
        // These path segments are literals rather than constants, so renaming the node in the
        // database means editing this string.
        return dictionaryReference(DICTIONARY_CONFIG).child("Reactions").child("default");

    }

    // Config/Streams/<KEY_POINT_CLICK_CARE>; the scheme getter below reads
    // Config/URLSchemes/pcc/url.
    public static DatabaseReference getPccConfig() {
        return dictionaryReference(DICTIONARY_CONFIG).child("Streams").child(KEY_POINT_CLICK_CARE);
    }

    public static DatabaseReference getPccSchemeUrl() {
        return dictionaryReference(DICTIONARY_CONFIG).child("URLSchemes").child("pcc").child("url");
    }

    // goOffline disconnects the FirebaseDatabase instance that every reference here comes from, so
    // listeners stop getting server updates and writes queue locally; goOnline reconnects and
    // sends the queued writes. Both act on the whole app, not on one reference.
    public static void goOnline(){
        FirebaseDatabase.getInstance().goOnline();
    }
    public static void goOffline(){
        FirebaseDatabase.getInstance().goOffline();
    }

}
