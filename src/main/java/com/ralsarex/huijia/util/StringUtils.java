/*
 * Static helpers around text: validation of IP, ID card and name-code patterns, masking of names
 * and ID numbers, and formatting of dates, bank card numbers, indents and query parameters. They
 * also cover null-to-empty handling for strings, JSON fields, TextViews and reflected fields, plus
 * asset reading and a location parser. The date helpers share parseDateTime and its "yyyy-MM-dd
 * HH:mm:ss" input pattern. isRapidClick keeps one process-wide timestamp shared by every caller,
 * and several helpers treat the literal text "null" like an empty value.
 */
package com.ralsarex.huijia.util;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.model.LatLng;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

	// ip判断
	public static boolean isIpAddress(String ipAddr) {
		// ipAddr must not be null. The length bounds reject early; the pattern then requires a
		// first octet of 1 to 255 and three more of 0 to 255, so a first octet of 0 or any octet
		// with a leading zero fails.
		if (ipAddr.length() < 7 || ipAddr.length() > 15 || "".equals(ipAddr)) {
			return false;
		}
		Pattern pattern = Pattern
				.compile("([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}");
		Matcher matcher = pattern.matcher(ipAddr);
		return matcher.matches();
	}

	/**
	 * 姓名脱敏处理
	 * 
	 * @param str
	 * @return
	 */
	public static String maskName(String str) {
		// "ABC" becomes "A***C" and a single character appears on both sides, "A" to "A***A"; null
		// or empty gives "".
		String ret = "";
		if (!TextUtils.isEmpty(str)) {
			int len = str.length();
			if (len == 1) {
				ret = str + "***" + str;
			} else {
				ret = str.substring(0, 1) + "***"
						+ str.substring(str.length() - 1, str.length());
			}
		}
		return ret;
	}

	public static String buildIndent(int level) {
		String indentSpace = "";
		// Four spaces per level up to 4; above that, level / 2 (integer division) is subtracted,
		// so level 5 gives 18 and 6 gives 21. Zero or negative levels give an empty string.
		if (level == 0) {
			indentSpace = "";
		} else {
			int spaceLen = 0;
			if (level > 4) {
				spaceLen = level * 4-level/2;
			} else {
				spaceLen = level * 4;
			}
			for (int i = 0; i < spaceLen; i++) {
				indentSpace += " ";
			}
		}
		return indentSpace;
	}

	public static String stripAdministrativeSuffix(String originStr,
			String stripStr) {
		// Both arguments must be non-null and the one chosen non-empty. When stripStr contains
		// "县", stripStr minus its last character is returned; otherwise originStr loses its last
		// character, e.g. ("杭州市", "西湖区") gives "杭州".
		String ret = originStr;
		if (stripStr.contains("县")) {
			ret = stripStr.substring(0, stripStr.length() - 1);
		} else {
			ret = originStr.substring(0, originStr.length() - 1);
		}
		return ret;

	}

	/**
	 * 去除后缀"市"
	 *
	 * @param city
	 * @return
	 */
	public static String stripCitySuffix(String city) {
		if (!TextUtils.isEmpty(city) && city.endsWith("市")) {
			return city.substring(0, city.length() - 1);
		}
		return city;
	}

	// 返回非空字符串
	public static String firstNonEmpty(String firstStr, String secondStr) {
		if (!TextUtils.isEmpty(firstStr)) {
			return firstStr;
		} else {
			return secondStr;
		}

	}

	public static String nullToEmpty(String str) {
		return str == null ? "" : str;
	}

	public static String nullToDefault(String str, String defaultStr) {
		return str == null ? defaultStr : str;
	}

	// 返回json中字段内容
	public static String getJsonString(JsonObject jobject, String key) {
		// Returns null for a null object, a missing key or JSON null; primitive values come back
		// in their string form, e.g. 12 as "12".
		String value = null;
		if (jobject != null) {
			JsonElement jsonElement = jobject.get(key);
			if (jsonElement != null && !jsonElement.isJsonNull()) {
				value = jsonElement.getAsString();
			}
		}
		return value;
	}

	/**
	 * 得到字符串的真实值
	 * 
	 * @param str
	 * @return
	 */
	public static String emptyIfNullString(String str) {
		if (TextUtils.isEmpty(str) || "null".equals(str)) {
			return "";
		}
		return str;
	}

	/**
	 * 日期格式化
	 * 
	 * @param date
	 * @return
	 */
	public static String formatChineseDate(String date) {
		// Input must match parseDateTime's full date-time pattern; a date-only string fails to
		// parse and yields "".
		String resDate = "";
		if (!TextUtils.isEmpty(date)) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
			Date parsed = parseDateTime(date);
			if (parsed != null) {
				resDate = dateFormat.format(parsed);
			}
		}
		return resDate;
	}

	/**
	 * 解析时间
	 * 
	 * @param dtime
	 * @return
	 */
	public static Date parseDateTime(String dtime) {
		// A ParseException is printed and turned into null, so callers get null both for null
		// input and for unparseable text.
		SimpleDateFormat sdf;
		if (dtime != null) {
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				return sdf.parse(dtime);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 格式化时间
	 * 
	 * @param date
	 * @return
	 */
	public static String formatDate(String date) {
		// Same flow as formatChineseDate, differing only in the output pattern.
		String resDate = "";
		if (!TextUtils.isEmpty(date)) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			Date parsed = parseDateTime(date);
			if (parsed != null) {
				resDate = dateFormat.format(parsed);
			}
		}
		return resDate;
	}

	/**
	 * 反射code中类的空字段，将null赋值为""
	 * 
	 * @param obj
	 *            反射的对象
	 */
	public static void nullStringFieldsToEmpty(Object obj) {
		// Only fields declared on the runtime class are visited, not inherited ones. String fields
		// holding null, "" or the text "null" are set to "", other values are left alone, and
		// access failures are printed and skipped.
		if (obj != null) {
			Class<?> cls = obj.getClass();
			Field[] fields = cls.getDeclaredFields();
			for (Field field : fields) {
				if (field.getType() == String.class) {
					try {
						if (!Modifier.isPublic(field.getModifiers())) {
							field.setAccessible(true);
						}
						Object fieldValue = field.get(obj);
						if (fieldValue == null) {
							field.set(obj, "");
						} else {
							String value = (String) fieldValue;
							if (TextUtils.isEmpty(value) || "null".equals(value)) {
								field.set(obj, "");
							}
						}
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * 读取asset下的文件
	 *
	 * @param context
	 * @param fileName
	 * @return 文件中的内容
	 */
	public static String readAssetFile(Context context, String fileName) {
		// Starts as an empty array so an IOException yields ""; the bytes are decoded with the
		// platform default charset.
		byte[] buffer = new byte[0];
		try {
			InputStream in = context.getAssets().open(fileName);
			int size = in.available();
			buffer = new byte[size];
			in.read(buffer);
			in.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return new String(buffer);
	}

	/**
	 * 给父模块中的textview设置text，并进行判空
	 * 
	 * @param str
	 * @param id
	 * @param view
	 */
	public static void setViewText(Object str, int id, View view) {
		setObjectText(str, (TextView) view.findViewById(id));
	}

	/**
	 * 给activity中的textview设置text，并进行判空
	 * 
	 * @param str
	 * @param id
	 * @param activity
	 */
	public static void setActivityText(String str, int id,
			Activity activity) {
		setObjectText(str, (TextView) activity.findViewById(id));
	}

	/**
	 * 给textView设置文字，并且避免null
	 *
	 * @param obj
	 * @param textview
	 */
	public static void setObjectText(Object obj, TextView textview) {
		// String.valueOf turns null into "null", which is then shown as empty, so any object
		// prints its toString except null and the text "null".
		String str = String.valueOf(obj);
		textview.setText(TextUtils.isEmpty(str) || str.equals("null") ? ""
				: str);
	}
	public static void setSafeText(TextView tv, String str) {
		if (!TextUtils.isEmpty(str)) {
			tv.setText(str);
		} else {
			tv.setText("");
		}
	}

	/**
	 * 验证身份证是否符合规则
	 *
	 * @param strIdCard
	 * @return
	 */
	public static boolean isIdCard(String strIdCard) {
		boolean b = false;
		if (strIdCard == null || "".equals(strIdCard)) {
			return false;
		}
		// Pattern.matches needs the whole input to match, so the second group also spans exactly
		// 18 characters: 17 digits then a digit or x/X. Only the shape is checked, not a checksum.
		String regIdCard = "(^\\d{15}$)|(\\d{17}(?:\\d|x|X)$)";
		if (Pattern.matches(regIdCard, strIdCard)) {
			b = true;
		}
		return b;
	}

	public static SpannableString foregroundColorText(String content, int colorId) {
		SpannableString ss = new SpannableString(content);
		ss.setSpan(new ForegroundColorSpan(colorId), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ss;
	}
	
	/**
	 * 判断是否为一个汉字加一个字母再加5位字母或数字的格式
	 * @param cardHolderName
	 * @return
	 */
	public static boolean isChineseName(String cardHolderName){
		// Exactly seven characters: one CJK character, one ASCII letter, then five letters or
		// digits.
		String regex="^(([\u4e00-\u9fa5])([a-z]|[A-Z])([a-z]|[A-Z]|[0-9]){5})$";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(cardHolderName);
		return m.matches();
	}

	/**
	 * 保留身份证号前3位和后4位，其余用星号隐藏。
	 * @param idNum
	 * @return 星号隐藏后的身份证号
	 */
	public static String maskIdNumber(String idNum) {
		if(idNum == null){
			return null;
		}
		// Keeps indexes below 3 and from length - 4 on: an 18-character number shows 3 characters,
		// 11 stars and 4 characters, and anything of 7 characters or fewer comes back unchanged.
		StringBuffer str = new StringBuffer();
		//隐藏前3位和后4位之间的字符
		int startPoint = 3;
		int maskLen = idNum.length() - 4;
		int count = idNum.length();
		for(int i = 0; i < count; i++){
			if(i < startPoint || i >= maskLen){
				str.append(idNum.charAt(i));
				continue;
			}
			str.append("*");
		}
		return str.toString();
	}

	//快速点击问题
	private static long lastClickTime;
	public synchronized static boolean isRapidClick() {
		long time = System.currentTimeMillis();
		// Only accepted clicks move lastClickTime, so after one is accepted at 0 ms, a click at
		// 1000 ms is rapid and one at 1600 ms is accepted again; the timestamp is shared by every
		// screen.
		if ( time - lastClickTime < 1500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
	public static  String currentTimeString(){
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
		return df.format(new Date());
	}

	public static String appendQueryParam(String url, String param) {
		String result = "";
		if (TextUtils.isEmpty(url)) {
			return result;
		} else {
			// One trailing slash is dropped before appending, and a url of just "/" becomes "".
			// The param is skipped when its text already appears anywhere in url. E.g. "path/"
			// with "k=v" gives "path?k=v", and "path?a=1" gives "path?a=1&k=v".
			if (url.endsWith("/")) {
				url = url.substring(0, url.length() - 1);
			}
			result = url;
			if (!url.contains(param) && !TextUtils.isEmpty(url)) {
				String append = "";
				if (url.contains("?")) {
					append = "&" + param;
				} else {
					append = "?" + param;
				}
				result += append;
			}
		}
		return result;
	}
	
	/**
	 * 将Float类型的数转换为保留整数的字符串形式
	 * @param amount
	 * @return String
	 */
	public static String floatToIntString(float amount){
		String amountStr = "0";
		// Truncates toward zero: 12.9 gives "12", -3.7 gives "-3".
		if(amount != 0.0f){
			Float amountFloat = new Float(amount); 
			int turnToInt = amountFloat.intValue();
			amountStr = String.valueOf(turnToInt);
		}
		return amountStr;
	}

	public static String formatBankCard(String mBankNo) {
		StringBuilder formatted = new StringBuilder(mBankNo);
		int pos;
		// The loop runs length + length / 4 times and inserts a space at every fifth index, index
		// 0 included; that leading space is removed afterwards. "123456789" becomes " 1234 5678 9"
		// and then "1234 5678 9". Input must be non-empty for the final deleteCharAt.
		for (int i = 0, len = mBankNo.length() / 4 + mBankNo.length(); i < len; i++) {
			pos = i % 5;
			if (pos == 0) {
				formatted.insert(i, " ");
			}
		}
		formatted.deleteCharAt(0);
		return formatted.toString();
	}

	public static LatLng parseLatLng(String location){
		LatLng latLng;
		if (!TextUtils.isEmpty(location)) {
			// Expects "longitude,latitude" and swaps the two into LatLng(lat, lng): "120.1,30.2"
			// gives latitude 30.2 and longitude 120.1. Empty input gives (0, 0).
			String[] locationStrs = location.split(",");
			latLng = new LatLng(Double.parseDouble(locationStrs[1]), Double.parseDouble(locationStrs[0]));
		} else {
			latLng = new LatLng(0, 0);
		}
		return latLng;
	}

}
