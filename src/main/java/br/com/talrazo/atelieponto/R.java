package br.com.talrazo.atelieponto;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131099682;
        public static int ic_launcher_background = 2131099756;
        public static int purple_200 = 2131100418;
        public static int purple_500 = 2131100419;
        public static int purple_700 = 2131100420;
        public static int teal_200 = 2131100433;
        public static int teal_700 = 2131100434;
        public static int white = 2131100437;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131230888;
        public static int ic_launcher_foreground = 2131230889;

        private drawable() {
        }
    }

    public static final class id {
        public static int btnClearPrefs = 2131296356;
        public static int btnLogin = 2131296357;
        public static int btnRegistrarPonto = 2131296358;
        public static int etPassword = 2131296441;
        public static int etUsername = 2131296442;
        public static int mapView = 2131296513;
        public static int progressBar = 2131296626;
        public static int rvHistorico = 2131296640;
        public static int spinnerSims = 2131296682;
        public static int tvData = 2131296751;
        public static int tvDiferenca = 2131296752;
        public static int tvEntrada1 = 2131296753;
        public static int tvEntrada2 = 2131296754;
        public static int tvSaida1 = 2131296755;
        public static int tvSaida2 = 2131296756;
        public static int txtPassword = 2131296757;
        public static int txtStatus = 2131296758;
        public static int txtUser = 2131296759;
        public static int welcomeText = 2131296774;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_historico = 2131492892;
        public static int activity_login = 2131492893;
        public static int activity_main = 2131492894;
        public static int activity_ponto = 2131492895;
        public static int activity_splash = 2131492896;
        public static int item_historico = 2131492916;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_monochrome = 2131623938;
        public static int ic_launcher_round = 2131623939;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131755036;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_AteliePonto = 2131821089;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;

        private xml() {
        }
    }
}
