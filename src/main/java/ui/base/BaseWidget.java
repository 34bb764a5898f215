/*
 * Declares no members, so it behaves exactly as WidgetBase.
 */
package ui.base;

import ui.core.WidgetBase;

public class BaseWidget extends WidgetBase {

}
