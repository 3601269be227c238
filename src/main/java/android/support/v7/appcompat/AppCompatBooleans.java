/*
 * Declares seven public static int fields that are not final, so any code can reassign them at
 * runtime; the class itself is final, so it cannot be subclassed.
 */
package android.support.v7.appcompat;

public final class AppCompatBooleans {

	public static int abc_action_bar_embed_tabs = 0x7f060000;
	public static int abc_action_bar_embed_tabs_pre_jb = 0x7f060001;
	public static int abc_action_bar_expanded_action_views_exclusive = 0x7f060002;
	public static int abc_config_actionMenuItemAllCaps = 0x7f060005;
	public static int abc_config_allowActionMenuItemTextWithIcon = 0x7f060004;
	public static int abc_config_closeDialogWhenTouchOutside = 0x7f060006;
	public static int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f060003;

}
