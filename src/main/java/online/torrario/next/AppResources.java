/*
 * Integer resource ids, grouped by resource type into nested holder classes: string, xml, style,
 * font, mipmap and drawable. Code reads a resource through a field such as
 * AppResources.font.inter_bold. The fields are public static but not final, so they are not
 * compile-time constants, and each read goes to the field instead of being inlined.
 */
package online.torrario.next;

/** Resource ids of the app. */
public final class AppResources {

    /**
     * Private, like each nested constructor, so no instance is ever made and only the static
     * fields are used.
     */
    private AppResources() {
    }

    public static final class string {

        private string() {
        }

        /**
         * Looked up as a string resource.
         */
        public static int tap_service_desc = 2131492999;
    }

    public static final class xml {

        private xml() {
        }

        /**
         * Both xml ids refer to XML resources, which the platform or a provider loads by id.
         */
        public static int apduservice = 2131689472;

        public static int file_paths = 2131689473;
    }

    public static final class style {

        private style() {
        }

        public static int Theme_Torrario = 2131558447;
    }

    public static final class font {

        private font() {
        }

        /**
         * The font ids run one apart in declaration order.
         */
        public static int inter_bold = 2131099648;

        public static int inter_regular = 2131099649;

        public static int inter_semibold = 2131099650;

        public static int lora_italic = 2131099651;

        public static int poppins_bold = 2131099652;

        public static int poppins_medium = 2131099653;

        public static int poppins_regular = 2131099654;
    }

    public static final class mipmap {

        private mipmap() {
        }

        /**
         * The four launcher entries are mipmap resources.
         */
        public static int ic_launcher = 2131361792;

        public static int ic_launcher_foreground = 2131361793;

        public static int ic_launcher_mono = 2131361794;

        public static int ic_launcher_round = 2131361795;
    }

    public static final class drawable {

        private drawable() {
        }

        /**
         * Drawable ids are not contiguous; several gaps lie between the listed entries.
         */
        public static int appicon = 2131034112;

        public static int ic_launcher_bg = 2131034200;

        public static int ic_stat = 2131034201;

        public static int nfc_back = 2131034202;

        public static int nfc_front = 2131034203;

        public static int splash_bg = 2131034217;

        public static int splash_icon = 2131034218;

        public static int tappy_happy = 2131034219;

        public static int tappy_meh = 2131034220;

        public static int tappy_smile = 2131034221;

        public static int tappy_wink = 2131034222;

        public static int tappy_wow = 2131034223;

        public static int tmark = 2131034224;

        public static int wordmark = 2131034225;
    }
}
