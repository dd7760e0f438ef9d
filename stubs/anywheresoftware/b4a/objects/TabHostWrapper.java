// Stand-in for B4A's TabHostWrapper: tabs whose pages are loaded from layout files.
package anywheresoftware.b4a.objects;

import android.widget.TabHost;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class TabHostWrapper extends ViewWrapper<TabHost> {
	@Override
	public void innerInitialize(final BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		getObject().setup();
		getObject().setOnTabChangedListener(tag -> ba.raiseEvent(getObject(), this.eventName + "_tabchanged"));
	}

	public void AddTab(BA ba, String title, String layoutFile) throws Exception {
		BALayout page = new BALayout(ba.context);
		loadLayout(page, layoutFile, ba);
		getObject().addTab(getObject().newTabSpec(title).setIndicator(title).setContent(tag -> page));
	}

	public int getCurrentTab() {
		return getObject().getCurrentTab();
	}
}
