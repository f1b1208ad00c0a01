/*
 * Wraps a parsed apps reply as an Apps payload under "data" beside a meta block, with setters to
 * replace either part.
 */
package social.aan.app.au.takhfifan.net.response;

import social.aan.app.au.takhfifan.models.apps.Apps;

public class GetAppsResponse{

	private Apps data;

	private MMeta meta;

	public MMeta getMeta() {
		return meta;
	}

	public void setMeta(MMeta meta) {
		this.meta = meta;
	}

	public Apps getData() {
		return data;
	}

	public void setData(Apps data) {
		this.data = data;
	}
}
