package ug.org.hamwe.digitallearningplatform.utils;

/**
 * Every endpoint is built from SERVER_BASE_URL and each segment ends in "/", so for example
 * SYNC_UPDATE_URL is API_BASE_URL + "sync/update/". The system property "dlp.server" points the
 * app at another server (it must end in "/").
 */
public class Configs {
    public static final String SERVER_BASE_URL = System.getProperty("dlp.server", "https://learning.example/");
    public static final String API_BASE_URL = SERVER_BASE_URL+"endpoint/";
    public static final String CONTENT_URL = API_BASE_URL+"content/";
    /**
     * Media files hang off the server root, not API_BASE_URL.
     */
    public static final String CONTENT_IMAGE = SERVER_BASE_URL+"media/";
    public static final String SESSION_URL = API_BASE_URL+"session/";
    public static final String FEEDBACK_URL = API_BASE_URL+"feedback/";
    public static final String SYNC_URL = API_BASE_URL+"sync/";
    public static final String SYNC_UPDATE_URL = API_BASE_URL+"sync/update/";
    public static final String UPDATE_PHONENUMBER_URL = API_BASE_URL+"update/phonenumber/";
    public static final String CODE_URL = API_BASE_URL+"code/";
    public static final String TRAININGLOG_URL = API_BASE_URL+"traininglog/";
    public static final String SYNC_BACKUP = API_BASE_URL+"sync/backup/";
    public static final String SETTINGS_URL = API_BASE_URL+"system/settings/";
    public static final String FARMER_IMAGE_URL = API_BASE_URL+"farmer/image/";
    public static final String FARMER_URL = API_BASE_URL+"farmer/";
}
