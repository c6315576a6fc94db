/*
 * Orders BrandItems by sort letters using plain string order. A null is treated as "#", every "#"
 * sorts after all other letters, and two "#" items compare equal.
 */
package com.ralsarex.lejia.home.ui.activity;

import java.util.Comparator;

/**
 * 按排序字母比较，“#”排在最后
 */
public class PinyinComparator implements Comparator<BrandItem> {

	@Override
	public int compare(BrandItem o1, BrandItem o2) {
		String l1 = o1.getSortLetters() == null ? "#" : o1.getSortLetters();
		String l2 = o2.getSortLetters() == null ? "#" : o2.getSortLetters();
		if (l1.equals(l2)) {
			return 0;
		}
		if ("#".equals(l1)) {
			return 1;
		}
		if ("#".equals(l2)) {
			return -1;
		}
		return l1.compareTo(l2);
	}
}
