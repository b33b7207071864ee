// Stand-in for the Zoom Meeting SDK: in-meeting callbacks (the methods the app overrides).
package us.zoom.sdk;

import java.util.List;

public interface InMeetingServiceListener {
    /**
     * The SDK's AudioStatus has further values, such as Audio_Muted_ByHost, that this enum lacks.
     */
    enum AudioStatus { Audio_None, Audio_Muted, Audio_UnMuted }

    /**
     * The SDK's VideoStatus also has Video_Mute_ByHost, which this enum lacks.
     */
    enum VideoStatus { Video_ON, Video_OFF }

    /**
     * The SDK's RecordingStatus has further values, such as Recording_DiskFull, that this enum
     * lacks.
     */
    enum RecordingStatus { Recording_Start, Recording_Stop }

    enum UVCCameraStatus { ATTACHED, DETACHED }

    void onMeetingLeaveComplete(long l);
    void onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError value);
    void onUserAudioStatusChanged(long l, AudioStatus value);
    void onHostAskUnMute(long l);
    void onHostAskStartVideo(long l);
    void onUserVideoStatusChanged(long l, VideoStatus value);
    void onMeetingActiveVideo(long l);
    void onSinkMeetingVideoQualityChanged(VideoQuality value, long l);
    void onAllHandsLowered();
    void onLowOrRaiseHandStatusChanged(long l, boolean b);
    void onMuteOnEntryStatusChange(boolean b);
    void onMyAudioSourceTypeChanged(int i);
    void onSpotlightVideoChanged(List<Long> userIds);
    void onMeetingCoHostChange(long l, boolean b);
    void onUserAudioTypeChanged(long l);
    void onFollowHostVideoOrderChanged(boolean b);
    void onVideoAlphaChannelStatusChanged(boolean b);
    void onFreeMeetingReminder(boolean b, boolean b1, boolean b2);
    void onJoinMeetingNeedUserInfo(IMeetingInputUserInfoHandler handler);
    void onUserNamesChanged(List<Long> userIds);
    void onAllowParticipantsRenameNotification(boolean b);
    void onAllowParticipantsUnmuteSelfNotification(boolean b);
    void onAllowParticipantsStartVideoNotification(boolean b);
    void onAllowParticipantsShareWhiteBoardNotification(boolean b);
    void onCloudRecordingStorageFull(long l);
    void onAllowParticipantsRequestCloudRecording(boolean b);
    void onInMeetingUserAvatarPathUpdated(long l);
    void onSinkAttendeeChatPriviledgeChanged(int i);
    void onSinkPanelistChatPrivilegeChanged(InMeetingChatController.MobileRTCWebinarPanelistChatPrivilege value);
    void onSinkAllowAttendeeChatNotification(int i);
    void onSuspendParticipantsActivities();
    void onParticipantProfilePictureStatusChange(boolean b);
    void onFocusModeStateChanged(boolean b);
    void onFocusModeShareTypeChanged(MobileRTCFocusModeShareType value);
    void onChatMessageReceived(InMeetingChatMessage value);
    void onChatMsgDeleteNotification(String s, ChatMessageDeleteType value);
    void onShareMeetingChatStatusChanged(boolean b);
    void onClosedCaptionReceived(String s, long l);
    void onFreeMeetingNeedToUpgrade(FreeMeetingNeedUpgradeType value, String s);
    void onFreeMeetingUpgradeToGiftFreeTrialStart();
    void onFreeMeetingUpgradeToGiftFreeTrialStop();
    void onFreeMeetingUpgradeToProMeeting();
    void onRecordingStatus(RecordingStatus value);
    void onLocalRecordingStatus(long l, RecordingStatus value);
    void onLocalRecordingPrivilegeRequested(IRequestLocalRecordingPrivilegeHandler handler);
    void onWebinarNeedInputScreenName(InMeetingEventHandler handler);
    void onWebinarNeedRegister(String s);
    void onJoinWebinarNeedUserNameAndEmail(InMeetingEventHandler handler);
    void onSinkJoin3rdPartyTelephonyAudio(String s);
    void onActiveVideoUserChanged(long l);
    void onActiveSpeakerVideoUserChanged(long l);
    void onMeetingHostChanged(long l);
    void onMeetingUserUpdated(long l);
    void onMeetingFail(int i, int i1);
    void onMeetingFullToWatchLiveStream(String s);
    void onMeetingUserLeave(List<Long> userIds);
    void onMeetingUserJoin(List<Long> userIds);
    void onMeetingNeedPasswordOrDisplayName(boolean b, boolean b1, InMeetingEventHandler handler);
    void onLocalVideoOrderUpdated(List<Long> userIds);
    void onMeetingTopicChanged(String s);
    void onSilentModeChanged(boolean b);
    void onFileReceived(ZoomSDKFileReceiver value);
    void onFileSendStart(ZoomSDKFileSender value);
    void onFileTransferProgress(ZoomSDKFileTransferInfo value);
    void onMeetingNeedCloseOtherMeeting(InMeetingEventHandler handler);
    void onPermissionRequested(String[] value);
    void onInvalidReclaimHostkey();
    void onMeetingLockStatus(boolean b);
    void onUserConfirmToStartArchive(IMeetingArchiveConfirmHandler handler);
    void onUVCCameraStatusChange(String s, UVCCameraStatus value);
    void onHostVideoOrderUpdated(List<Long> userIds);
    void onCameraControlRequestReceived(long l, CameraControlRequestType value, ICameraControlRequestHandler handler);
    void onCameraControlRequestResult(long l, CameraControlRequestResult value);
    void onCameraControlRequestResult(long l, boolean b);
    void onAICompanionActiveChangeNotice(boolean b);
    void onRequestLocalRecordingPrivilegeChanged(LocalRecordingRequestPrivilegeStatus value);
}
