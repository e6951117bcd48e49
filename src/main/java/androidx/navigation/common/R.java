package androidx.navigation.common;

public final class R {
  private R() {
  }
  public static final class attr {
    public static int action=0x7f030000;
    public static int argType=0x7f03003a;
    public static int destination=0x7f030166;
    public static int enterAnim=0x7f03019c;
    public static int exitAnim=0x7f0301a7;
    public static int launchSingleTop=0x7f030257;
    public static int mimeType=0x7f03030b;
    public static int nullable=0x7f030348;
    public static int popEnterAnim=0x7f030372;
    public static int popExitAnim=0x7f030373;
    public static int popUpTo=0x7f030374;
    public static int popUpToInclusive=0x7f030375;
    public static int popUpToSaveState=0x7f030376;
    public static int restoreState=0x7f030391;
    public static int route=0x7f030396;
    public static int startDestination=0x7f0303d6;
    public static int uri=0x7f03049f;

    private attr() {
    }
  }
  public static final class styleable {
    public static int NavAction_android_id=0;
    public static int NavAction_destination=1;
    public static int NavAction_enterAnim=2;
    public static int NavAction_exitAnim=3;
    public static int NavAction_launchSingleTop=4;
    public static int NavAction_popEnterAnim=5;
    public static int NavAction_popExitAnim=6;
    public static int NavAction_popUpTo=7;
    public static int NavAction_popUpToInclusive=8;
    public static int NavAction_popUpToSaveState=9;
    public static int NavAction_restoreState=10;
    public static int NavArgument_android_defaultValue=1;
    public static int NavArgument_android_name=0;
    public static int NavArgument_argType=2;
    public static int NavArgument_nullable=3;
    public static int NavDeepLink_action=1;
    public static int NavDeepLink_android_autoVerify=0;
    public static int NavDeepLink_mimeType=2;
    public static int NavDeepLink_uri=3;
    public static int NavGraphNavigator_startDestination=0;
    public static int Navigator_android_id=1;
    public static int Navigator_android_label=0;
    public static int Navigator_route=2;
    public static int[] NavAction={
    16842960, 2130903398, 2130903452, 2130903463,
      2130903639, 2130903922, 2130903923, 2130903924,
      2130903925, 2130903926, 2130903953
    };
    public static int[] NavArgument={
    16842755, 16843245, 2130903098, 2130903880
    };
    public static int[] NavDeepLink={
    16844014, 2130903040, 2130903819, 2130904223
    };
    public static int[] NavGraphNavigator={
    2130904022
    };
    public static int[] Navigator={
    16842753, 16842960, 2130903958
    };

    private styleable() {
    }
  }
}
