package axel.diving.schnaufi;

public final class R {
    public static final class attr {
    }
    public static final class bool {
        public static final int is_landscape=0x7f070000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int amvbild=0x7f020000;
        public static final int buttonimage_amv=0x7f020001;
        public static final int buttonimage_luftverbrauch=0x7f020002;
        public static final int buttonimage_umkehrdruck=0x7f020003;
        public static final int edit_redo_rtl=0x7f020004;
        public static final int ic_launcher=0x7f020005;
        public static final int tg_deco12=0x7f020006;
        public static final int tg_deco3=0x7f020007;
        public static final int tg_deco6=0x7f020008;
        public static final int tg_deco9=0x7f020009;
        public static final int tg_nodeco=0x7f02000a;
        public static final int vereinsaufkleber=0x7f02000b;
    }
    public static final class id {
        public static final int action_about=0x7f0b0018;
        public static final int action_airconsumption=0x7f0b0015;
        public static final int action_amv=0x7f0b0016;
        public static final int action_reversepress=0x7f0b0017;
        public static final int container=0x7f0b0002;
        public static final int dummyView1=0x7f0b0013;
        public static final int imageButton1=0x7f0b0009;
        public static final int imageButton2=0x7f0b000a;
        public static final int imageButton3=0x7f0b000b;
        public static final int imageView1=0x7f0b0000;
        public static final int linearLayoutIn=0x7f0b0008;
        public static final int linearLayoutOut=0x7f0b000c;
        public static final int scrollView1=0x7f0b0003;
        public static final int seekBar1=0x7f0b0014;
        public static final int textView1=0x7f0b0005;
        public static final int textView2=0x7f0b0006;
        public static final int textView3=0x7f0b0007;
        public static final int textView4=0x7f0b000d;
        public static final int textView5=0x7f0b000e;
        public static final int textView6=0x7f0b000f;
        public static final int textView7=0x7f0b0010;
        public static final int textView8=0x7f0b0011;
        public static final int textView9=0x7f0b0012;
        public static final int textViewGegeben=0x7f0b0004;
        public static final int webView1=0x7f0b0001;
    }
    public static final class integer {
        public static final int maxdiveduration=0x7f060000;
        public static final int seekprogress=0x7f060001;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int amv_ergebnis=0x7f030002;
        public static final int fragment_main=0x7f030003;
        public static final int luftverbrauch_ergebnis=0x7f030004;
        public static final int umkehrdruck_ergebnis=0x7f030005;
    }
    public static final class menu {
        public static final int main=0x7f0a0000;
    }
    public static final class string {
        public static final int action_about=0x7f080006;
        public static final int action_airconsumption=0x7f080003;
        public static final int action_amv=0x7f080004;
        public static final int action_reversepress=0x7f080005;
        public static final int action_settings=0x7f080002;
        public static final int app_name=0x7f080000;
        public static final int desc_about=0x7f080008;
        public static final int desc_logo=0x7f080007;
        public static final int dialog_0bis60=0x7f080019;
        public static final int dialog_calcart=0x7f080016;
        public static final int dialog_depth=0x7f08000a;
        public static final int dialog_druck=0x7f08000e;
        public static final int dialog_enddruck=0x7f08000f;
        public static final int dialog_general=0x7f080012;
        public static final int dialog_given=0x7f080009;
        public static final int dialog_inhalt=0x7f08000c;
        public static final int dialog_leer=0x7f080013;
        public static final int dialog_plangrundzeit=0x7f080017;
        public static final int dialog_sstopdauer=0x7f080011;
        public static final int dialog_sstoptiefe=0x7f080010;
        public static final int dialog_startdruck=0x7f08000d;
        public static final int dialog_zeit=0x7f08000b;
        public static final int hello_world=0x7f080001;
        public static final int probswitch_ko=0x7f080018;
        public static final int startmessage=0x7f08001a;
        public static final int summary_onediver=0x7f080014;
        public static final int summary_twodivers=0x7f080015;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
    }
    public static final class xml {
        public static final int amv_prefs=0x7f040000;
        public static final int luft_prefs=0x7f040001;
        public static final int revpres_prefs=0x7f040002;
    }
}
