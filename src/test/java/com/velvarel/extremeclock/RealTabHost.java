/*
 * Empty shadows registered through AppTestBase's Config in place of Robolectric's own; having no
 * methods, they leave the real TabHost and TabSpec code to run.
 */
package com.velvarel.extremeclock;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

// The host's gap: Robolectric's own TabHost shadows replace addTab and the tab spec, so no tab shows; these let the real ones run.
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}
}
