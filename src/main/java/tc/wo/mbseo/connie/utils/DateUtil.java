/*
 * Static helpers that format a Calendar or Date as text with a SimpleDateFormat pattern, and parse
 * text back into a Calendar. They use the default time zone and locale. Every call builds its own
 * formatter.
 */
package tc.wo.mbseo.connie.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
	public static String DB_DATE_FORMAT =  "yyyy-MM-dd HH:mm:ss";
	public static String DEFAULT_DATE_FORMAT = "yyyy/MM/dd";

	public static String getToday() {
		// Same pattern as DB_DATE_FORMAT, giving a 24-hour time with seconds.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return formatter.format(Calendar.getInstance().getTime());
	}

	public static String dateFormat(Calendar calendar, String format) {
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		return formatter.format(calendar.getTime());
	}

	public static String dateFormat(Date date, String format) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return dateFormat(c, format);
	}
	
	public static Calendar parseDateFormat(String dateStr, String format) {
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		// Stays null when parsing fails, so callers get null instead of a ParseException.
		Calendar result = null;
		try {
			Date date = formatter.parse(dateStr);
			result = Calendar.getInstance();
			result.setTime(date);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		
		return result;
	}
}
