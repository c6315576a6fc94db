/*
 * Maps a city's first-letter code to its index label: a leading letter gives its uppercase form,
 * "1" gives "热门", and "0", empty input or any other first character gives "定位".
 */
package com.ralsarex.huijia.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class CityIndexUtils {

	
	public static String getIndexLetter(String firstLetter) {
		String letter = "定位";
		if (TextUtils.isEmpty(firstLetter)) {
			return letter;
		}
		String letterStr = firstLetter.substring(0, 1);
		Pattern pattern = Pattern.compile("^[A-Za-z]+$");
		boolean isLetter = pattern.matcher(letterStr).matches();
		if (isLetter) {
			letter = letterStr.toUpperCase();;
		} else {
			if ("0".equals(letterStr)) {
				letter = "定位";
			} else if ("1".equals(letterStr)) {
				letter = "热门";
			}
		}
		return letter;
	}
}
