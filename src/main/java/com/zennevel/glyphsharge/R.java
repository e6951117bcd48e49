package com.zennevel.glyphsharge;

public final class R {
  private R() {
  }
  public static final class color {
    public static int black=0x7f050021;
    public static int glyph_zen_dark_gray=0x7f05005e;
    public static int glyph_zen_dark_surface=0x7f05005f;
    public static int glyph_zen_light_gray=0x7f050060;
    public static int glyph_zen_purple=0x7f050061;
    public static int glyph_zen_purple_container=0x7f050062;
    public static int glyph_zen_purple_dial_background=0x7f050063;
    public static int glyph_zen_purple_light=0x7f050064;
    public static int glyph_zen_red=0x7f050065;
    public static int glyph_zen_red_dark=0x7f050066;
    public static int glyph_zen_red_ripple=0x7f050067;
    public static int ic_launcher_background=0x7f05006a;
    public static int purple_200=0x7f050300;
    public static int purple_500=0x7f050301;
    public static int purple_700=0x7f050302;
    public static int teal_200=0x7f05030f;
    public static int teal_700=0x7f050310;
    public static int time_picker_clock_face_background=0x7f050311;
    public static int time_picker_clock_face_background_dark=0x7f050312;
    public static int time_picker_clock_number_text=0x7f050313;
    public static int time_picker_clock_number_text_color=0x7f050314;
    public static int time_picker_clock_number_text_dark=0x7f050315;
    public static int time_picker_dial_purple=0x7f050316;
    public static int time_picker_outline_purple=0x7f050317;
    public static int time_picker_selector_purple=0x7f050318;
    public static int white=0x7f05031d;

    private color() {
    }
  }
  public static final class drawable {
    public static int _23_24px=0x7f070029;
    public static int _44=0x7f07002a;
    public static int _78=0x7f07002b;
    public static int activity_zone_24px=0x7f07007b;
    public static int batterystory=0x7f07007e;
    public static int blur_on_24px=0x7f07007f;
    public static int dark_mode_24px=0x7f070088;
    public static int extension_24px=0x7f07008e;
    public static int graph_6_24px=0x7f07008f;
    public static int ic_launcher_background=0x7f07009a;
    public static int ic_launcher_foreground=0x7f07009b;
    public static int invert_colors_24px=0x7f0700a4;
    public static int keyboard_arrow_down_24px=0x7f0700f3;
    public static int light_mode_24px=0x7f0700a5;
    public static int palette_24px=0x7f0700ee;
    public static int phone1=0x7f0700ef;
    public static int phone1dark=0x7f0700f0;
    public static int resource__=0x7f0700f1;
    public static int su=0x7f0700f2;

    private drawable() {
    }
  }
  public static final class font {
    public static int fonts=0x7f080000;
    public static int ndot55caps=0x7f080001;
    public static int ntype_82_headline=0x7f080002;
    public static int ntype_82_regular=0x7f080003;
    public static int ntype_headline=0x7f080004;
    public static int ntype_regular=0x7f080005;

    private font() {
    }
  }
  public static final class mipmap {
    public static int ic_launcher=0x7f0e0000;
    public static int ic_launcher_foreground=0x7f0e0001;
    public static int ic_launcher_round=0x7f0e0002;

    private mipmap() {
    }
  }
  public static final class string {
    public static int app_name=0x7f10001c;

    private string() {
    }
  }
  public static final class style {
    public static int ThemeOverlay_App_MaterialAlertDialog=0x7f110277;
    public static int Theme_GlyphSharge=0x7f11022a;
    public static int Theme_GlyphSharge_Dark=0x7f11022b;
    public static int Theme_GlyphSharge_Transparent=0x7f11022c;
    public static int Widget_App_Button_TextButton_Dialog=0x7f1102ea;
    public static int Widget_App_TimePicker=0x7f1102eb;

    private style() {
    }
  }
  public static final class xml {
    public static int backup_rules=0x7f130000;
    public static int data_extraction_rules=0x7f130001;
    public static int file_paths=0x7f130002;

    private xml() {
    }
  }
}
