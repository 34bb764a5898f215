/*
 * Renders one spinner row for either a Region or a SCAirTimeInfo. initHolder inflates the row,
 * finds its single text view, tags the view with the holder and registers it as the convert view.
 * It must run before setElemnts or setCustomView, which write into that text view. mHolder is
 * assigned this in the constructor, so its fields are this object's own fields.
 */
package com.tallaren.superapp.holder;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.database.model.Region;
import com.tallaren.superapp.module.selfcare.model.SCAirTimeInfo;

public class RegionSpinnerHolder extends AbsContentHolder {
	private RegionSpinnerHolder mHolder;
	private Context mContext;
	private Resources mRes;
	private TextView mTvwContent;

	public RegionSpinnerHolder(Context context) {
		mContext = context;
		mRes = mContext.getResources();
		mHolder = this;
	}

	@Override
	public void initHolder(ViewGroup parent, View view, int position,
						   LayoutInflater layoutInflater) {
		View convertView = layoutInflater.inflate(
				R.layout.holder_spinner_region, parent, false);
		mHolder.mTvwContent = (TextView) convertView
				.findViewById(R.id.spinner_content);
		convertView.setTag(mHolder);
		this.setConvertView(convertView);
	}

	@Override
	public void setElemnts(Object object) {
		// Regions show their full name and airtime entries show their name. Any other object,
		// including null, leaves the text unchanged.
		if (object instanceof Region) {
			Region item = (Region) object;
			mHolder.mTvwContent.setText(item.getRegionName());
		} else if (object instanceof SCAirTimeInfo) {
			SCAirTimeInfo info = (SCAirTimeInfo) object;
			mHolder.mTvwContent.setText(info.getName());
		}
	}

	/**
	 * Shows a shortened region name, where setElemnts shows the full one. For airtime entries it
	 * behaves the same as setElemnts.
	 */
	public void setCustomView(Object object) {
		if (object instanceof Region) {
			Region item = (Region) object;
			// Example: "Hanoi (HN)" has its last "(" at index 6 and length 10, so substring(7, 9)
			// gives "HN". With no "(", the start index becomes 0 and only the final character is
			// dropped. An empty name throws, because the end index is -1.
			String str = item.getRegionName();
			// keep only the text inside the last parentheses
			String substring = str.substring(str.lastIndexOf("(") + 1, str.length() - 1);
			mHolder.mTvwContent.setText(substring);
		} else if (object instanceof SCAirTimeInfo) {
			SCAirTimeInfo info = (SCAirTimeInfo) object;
			mHolder.mTvwContent.setText(info.getName());

		}
	}
}
