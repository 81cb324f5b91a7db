package com.ralvilia.app.skin;

import com.alee.managers.style.data.SkinInfo;
import com.alee.managers.style.skin.CustomSkin;
import com.alee.managers.style.skin.web.WebSkin;
import com.alee.utils.XmlUtils;

/**
 * The application skin: the WebLaF default skin description. WebSkin reads its description
 * relative to its own class, so it is read here from there.
 */
public class AppSkin extends CustomSkin {

	public AppSkin() {
		super((SkinInfo) XmlUtils.fromXML(WebSkin.class.getResource("resources/WebSkin.xml")));
	}
}
