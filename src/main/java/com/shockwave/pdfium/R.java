package com.shockwave.pdfium;

public final class R {
  private R() {
  }

  public static final class styleable {
    private styleable() {
    }

    public static final int[] FontFamily = new int[] {2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130968864};
    public static final int[] FontFamilyFont = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130968857, 2130968865, 2130968866, 2130968867, 2130969303};
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontVariationSettings = 4;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_android_ttcIndex = 3;
    public static final int FontFamilyFont_font = 5;
    public static final int FontFamilyFont_fontStyle = 6;
    public static final int FontFamilyFont_fontVariationSettings = 7;
    public static final int FontFamilyFont_fontWeight = 8;
    public static final int FontFamilyFont_ttcIndex = 9;
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
  }

  public static final class style {
    private style() {
    }

    public static final int TextAppearance_Compat_Notification = 2131820853;
    public static final int TextAppearance_Compat_Notification_Info = 2131820854;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131820855;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131820856;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131820857;
    public static final int TextAppearance_Compat_Notification_Media = 2131820858;
    public static final int TextAppearance_Compat_Notification_Time = 2131820859;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131820860;
    public static final int TextAppearance_Compat_Notification_Title = 2131820861;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131820862;
    public static final int Widget_Compat_NotificationActionContainer = 2131821045;
    public static final int Widget_Compat_NotificationActionText = 2131821046;
  }

  public static final class string {
    private string() {
    }

    public static final int status_bar_notification_info_overflow = 2131755788;
  }

  public static final class layout {
    private layout() {
    }

    public static final int notification_action = 2131493347;
    public static final int notification_action_tombstone = 2131493348;
    public static final int notification_media_action = 2131493349;
    public static final int notification_media_cancel_action = 2131493350;
    public static final int notification_template_big_media = 2131493351;
    public static final int notification_template_big_media_custom = 2131493352;
    public static final int notification_template_big_media_narrow = 2131493353;
    public static final int notification_template_big_media_narrow_custom = 2131493354;
    public static final int notification_template_custom_big = 2131493355;
    public static final int notification_template_icon_group = 2131493356;
    public static final int notification_template_lines_media = 2131493357;
    public static final int notification_template_media = 2131493358;
    public static final int notification_template_media_custom = 2131493359;
    public static final int notification_template_part_chronometer = 2131493360;
    public static final int notification_template_part_time = 2131493361;
  }

  public static final class integer {
    private integer() {
    }

    public static final int cancel_button_image_alpha = 2131361796;
    public static final int status_bar_notification_info_maxnum = 2131361806;
  }

  public static final class id {
    private id() {
    }

    public static final int action0 = 2131296287;
    public static final int action_container = 2131296296;
    public static final int action_divider = 2131296298;
    public static final int action_image = 2131296299;
    public static final int action_text = 2131296306;
    public static final int actions = 2131296309;
    public static final int async = 2131296333;
    public static final int blocking = 2131296408;
    public static final int cancel_action = 2131296466;
    public static final int chronometer = 2131296513;
    public static final int end_padder = 2131296632;
    public static final int forever = 2131296714;
    public static final int icon = 2131296747;
    public static final int icon_group = 2131296748;
    public static final int info = 2131296775;
    public static final int italic = 2131296779;
    public static final int line1 = 2131296877;
    public static final int line3 = 2131296878;
    public static final int media_actions = 2131296994;
    public static final int normal = 2131297095;
    public static final int notification_background = 2131297097;
    public static final int notification_main_column = 2131297098;
    public static final int notification_main_column_container = 2131297099;
    public static final int right_icon = 2131297207;
    public static final int right_side = 2131297208;
    public static final int status_bar_latest_event_content = 2131297338;
    public static final int text = 2131297402;
    public static final int text2 = 2131297404;
    public static final int time = 2131297422;
    public static final int title = 2131297431;
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int notification_action_background = 2131231402;
    public static final int notification_bg = 2131231403;
    public static final int notification_bg_low = 2131231404;
    public static final int notification_bg_low_normal = 2131231405;
    public static final int notification_bg_low_pressed = 2131231406;
    public static final int notification_bg_normal = 2131231407;
    public static final int notification_bg_normal_pressed = 2131231408;
    public static final int notification_icon_background = 2131231410;
    public static final int notification_template_icon_bg = 2131231411;
    public static final int notification_template_icon_low_bg = 2131231412;
    public static final int notification_tile_bg = 2131231413;
    public static final int notify_panel_notification_icon_bg = 2131231414;
  }

  public static final class dimen {
    private dimen() {
    }

    public static final int compat_button_inset_horizontal_material = 2131165299;
    public static final int compat_button_inset_vertical_material = 2131165300;
    public static final int compat_button_padding_horizontal_material = 2131165301;
    public static final int compat_button_padding_vertical_material = 2131165302;
    public static final int compat_control_corner_material = 2131165303;
    public static final int notification_action_icon_size = 2131165476;
    public static final int notification_action_text_size = 2131165477;
    public static final int notification_big_circle_margin = 2131165478;
    public static final int notification_content_margin_start = 2131165479;
    public static final int notification_large_icon_height = 2131165480;
    public static final int notification_large_icon_width = 2131165481;
    public static final int notification_main_column_padding_top = 2131165482;
    public static final int notification_media_narrow_margin = 2131165483;
    public static final int notification_right_icon_size = 2131165484;
    public static final int notification_right_side_padding_top = 2131165485;
    public static final int notification_small_icon_background_padding = 2131165486;
    public static final int notification_small_icon_size_as_large = 2131165487;
    public static final int notification_subtext_size = 2131165488;
    public static final int notification_top_pad = 2131165489;
    public static final int notification_top_pad_large_text = 2131165490;
  }

  public static final class color {
    private color() {
    }

    public static final int notification_action_color_filter = 2131099988;
    public static final int notification_icon_bg_color = 2131099989;
    public static final int notification_material_background_media_default_color = 2131099990;
    public static final int primary_text_default_material_dark = 2131100017;
    public static final int ripple_material_light = 2131100025;
    public static final int secondary_text_default_material_dark = 2131100033;
    public static final int secondary_text_default_material_light = 2131100034;
  }

  public static final class bool {
    private bool() {
    }

    public static final int abc_action_bar_embed_tabs = 2131034112;
  }

  public static final class attr {
    private attr() {
    }

    public static final int font = 2130968857;
    public static final int fontProviderAuthority = 2130968859;
    public static final int fontProviderCerts = 2130968860;
    public static final int fontProviderFetchStrategy = 2130968861;
    public static final int fontProviderFetchTimeout = 2130968862;
    public static final int fontProviderPackage = 2130968863;
    public static final int fontProviderQuery = 2130968864;
    public static final int fontStyle = 2130968865;
    public static final int fontWeight = 2130968867;
  }
}
