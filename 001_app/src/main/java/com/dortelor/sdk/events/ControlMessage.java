package com.dortelor.sdk.events;

/**
 * Declaration order fixes ordinal() and the order of values(). Adding constants at the end keeps
 * existing ordinals unchanged.
 */
public enum ControlMessage {
    SENSORS_START,
    SENSORS_STOP,
    CONFIGURATION_UPDATED,
    GEOFENCE_WAITING_ENTER_TIMEOUT,
    ALARM_SCHEDULE,
    ALARM_CANCEL,
    GEOFENCE_TRANSITION_TIMEOUT,
    CALL_DETECTOR_START,
    CALL_DETECTOR_STOP,
    MOTION_ACTIVITY_START_SINGLE,
    /**
     * Sent with a null second argument by SdkDetectionTimeoutReceiver when the SDK detection
     * timeout alarm fires.
     */
    OTG_CHECK,
    LOCATION_FIX_START,
    LOCATION_FIX_STOP,
    LOCATION_FIX_TIMEDOUT,
    FORCED_MOVING_START,
    FORCED_MOVING_STOP,
    GEOFENCE_TIMEOUT_OTG,
    GEOFENCE_TIMEOUT_OTG_RESOLVED,
    /**
     * Stop counterpart of MOTION_ACTIVITY_START_SINGLE. The two are declared apart, so search for
     * both when changing either.
     */
    MOTION_ACTIVITY_STOP_SINGLE,
    /**
     * Result messages for the FORCED_MOVING_START and FORCED_MOVING_STOP requests.
     */
    FORCED_MOVING_START_RESULT,
    FORCED_MOVING_STOP_RESULT,
    PAYLOAD_READY,
    PAYLOAD_FORCE_SUBMISSION,
    GEOFENCE_STATE_RESET,
    CONFIG_UPDATE_REQUEST,
    DISK_QUOTA_STATUS_UPDATED,
    BANDWIDTH_QUOTA_STATUS_UPDATED,
    PAYLOAD_SUBMISSION_RESULT,
    FORCED_MOVING_TIMEOUT,
    NO_ACCURATE_LOCATIONS_OTG,
    NO_ACCURATE_LOCATIONS_OTG_RESOLVED,
    MOVING_STATE_TIMEOUT,
    CREATE_STATIONARY_GEOFENCE,
    LIKELY_STATIONARY,
    DESTROY_STATIONARY_GEOFENCE,
    GEOFENCE_STATE_STOP,
    ENSURE_STATIONARY_GEOFENCE,
    CHECK_POWER_INFO,
    UPLOAD_LOGS,
    ACTIVITY_TRANSITION_START,
    ACTIVITY_TRANSITION_STOP,
    LOCATION_MODE_CHANGED,
    GET_LAST_KNOWN_LOCATION,
    LAST_KNOWN_LOCATION_RESPONSE,
    NEW_USER_ACTIVITY,
    SUBMIT_BATCHED_PAYLOADS,
    PAYLOAD_BATCHER_TRIGGERED,
    VENUEMAP_UPDATE_REQUEST,
    TOKEN_REFRESH_COMPLETE,
    /**
     * Continuous start and stop, separate from the single START/STOP pair above.
     */
    MOTION_ACTIVITY_START_CONTINUOUS,
    MOTION_ACTIVITY_STOP_CONTINUOUS,

    /** Request to start the crash detector. */
    CRASH_DETECTOR_START,
    /** Request to stop the crash detector. */
    CRASH_DETECTOR_STOP,
    /** Request to handle the event that the on-device model has been updated. */
    ONDEVICE_MODEL_UPDATED,
    /** Request to start the on-device transport classifier. */
    ONDEVICE_TRANSPORT_CLASSIFIER_START,
    /** Request to stop the on-device transport classifier. */
    ONDEVICE_TRANSPORT_CLASSIFIER_STOP,
    /** Sent when the on-device transport classifier has started. */
    ONDEVICE_TRANSPORT_CLASSIFIER_STARTED,
    /** Sent when the on-device transport classifier was stopped. */
    ONDEVICE_TRANSPORT_CLASSIFIER_STOPPED,
    /** Sent when a new tile has been loaded. */
    TILE_PROVIDER_NEW_TILE_LOADED,
    /** Request to run the vehicle crash diagnostic. */
    VEHICLE_CRASH_DIAGNOSTIC,
    /** Request to start the keyguard state detector. */
    KEYGUARD_STATE_DETECTOR_START,
    /** Request to stop the keyguard state detector. */
    KEYGUARD_STATE_DETECTOR_STOP,
    /** Sent when a transport session has completed. */
    TRANSPORT_SESSION_COMPLETED,
    /** Request to start the harsh event detector. */
    HARSH_EVENT_DETECTOR_START,
    /** Request to stop the harsh event detector. */
    HARSH_EVENT_DETECTOR_STOP,

    /** Request to start the phone usage detector. */
    PHONE_USAGE_DETECTOR_START,
    /** Request to stop the phone usage detector. */
    PHONE_USAGE_DETECTOR_STOP
}
