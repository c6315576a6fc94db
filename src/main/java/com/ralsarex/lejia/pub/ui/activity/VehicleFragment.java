/*
 * Base fragment that gives its subclasses view lookup, activity launching, toasts, analytics page
 * tracking and helpers over a DbManager store of CMS articles and catalogs. onCreate takes the
 * app-wide database, or creates one if the app has none, and every query and write helper goes
 * through the afeiDb field, so those helpers can only run after onCreate. Read and like flags are
 * stored as the strings "1" and "0". Lookups by titleId or catalogId build where clauses whose
 * values pass through escapeSql. onResume and onPause send matching start and end events under the
 * class's simple name plus "MainScreen".
 */
package com.ralsarex.lejia.pub.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.ralsarex.framework.db.DbManager;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.discover.responsebean.CmsBaseInfoVO;
import com.ralsarex.lejia.bean.discover.responsebean.CmsCatalogInfoVO;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * Fragment基础类
 */
public class VehicleFragment extends Fragment {

	/**
	 * Null until onCreate runs; each database helper below dereferences it.
	 */
	public DbManager afeiDb = null;


	/**
	 * 根据ID得到控件
	 * 
	 * @param view
	 * @param id
	 * @return T extends View
	 */
	public <T extends View> T getViewById(View view, int id) {
		// The cast is unchecked, so asking for the wrong view type fails with ClassCastException
		// where the caller assigns the result.
		return ((T) view.findViewById(id));
	}

	/**
	 * 跳转方法
	 * 
	 * @param intent
	 */
	public void launch(Intent intent) {
		startActivity(intent);
	}

	/**
	 * 跳转方法
	 * 
	 * @param c
	 */
	public void launch(Class<? extends Activity> c) {
		launch(new Intent(getActivity(), c));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//初始化DB对象
		afeiDb = VehicleApp.getInstance().getDatabase();
		// Creates a database here only when the app returns none.
		if (afeiDb == null) {
			afeiDb = DbManager.create(getActivity(),
					"MARACANA_DB.db", true);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The page name must be built the same way as in onResume so the end event pairs with its
		// start event.
		MobclickAgent.onPageEnd(getClass().getSimpleName() + "MainScreen");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName() + "MainScreen");
	}

	//查询数据库喜欢过得文章
	public ArrayList<CmsBaseInfoVO> queryAllLikeArticle() {
		ArrayList<CmsBaseInfoVO> array = (ArrayList<CmsBaseInfoVO>) afeiDb
				.findAllByWhere(CmsBaseInfoVO.class, "isLike = '1'");
		return array;
	}

	/**
	 * Returns the isRead flag of the first row with this titleId, or "0" when the query returns
	 * null or no rows.
	 */
	public String queryIsReadByTitleId(String titleId) {
		ArrayList<CmsBaseInfoVO> array = (ArrayList<CmsBaseInfoVO>) afeiDb
				.findAllByWhere(CmsBaseInfoVO.class, "titleId = '" + escapeSql(titleId) + "'");
		if (array != null && array.size() > 0) {
			return array.get(0).getIsRead();
		}
		return "0";
	}

	/**
	 * The passed object is marked read even when no stored row exists; the database is only
	 * updated, never inserted into.
	 */
	public void setReadToDB(CmsBaseInfoVO mCmsBaseInfoVO) {
		mCmsBaseInfoVO.setIsRead("1");
		ArrayList<CmsBaseInfoVO> array = (ArrayList<CmsBaseInfoVO>) afeiDb
				.findAllByWhere(CmsBaseInfoVO.class, " titleId = '"
						+ escapeSql(mCmsBaseInfoVO.getTitleId()) + "'");
		if (array != null && array.size() > 0) {
			array.get(0).setIsRead("1");
			// 执行更新操作，更新数据库
			afeiDb.update(array.get(0),
					" titleId = '" + escapeSql(mCmsBaseInfoVO.getTitleId()) + "'");
		}
	}

	public void showToast(int resId) {
		Toast.makeText(getActivity(), resId, Toast.LENGTH_LONG).show();
	}

	/**
	 * 显示内容Toast
	 * 
	 * @param msg
	 *            文本内容
	 */
	public void showToast(String msg) {
		Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
	}

	//更新数据库CMS栏目表
	public void writeCatalogToDB(ArrayList<CmsCatalogInfoVO> array) {
		// Old catalog rows are deleted only when a non-empty list arrives, so an empty list leaves
		// the stored catalogs in place.
		if (array != null && array.size() > 0) {
			afeiDb.deleteByWhere(CmsCatalogInfoVO.class, "");
		}
		for (int i = 0; i < array.size(); i++) {
			CmsCatalogInfoVO mCmsCatalogInfoVO = array.get(i);
			ArrayList<CmsCatalogInfoVO> existArray = (ArrayList<CmsCatalogInfoVO>) afeiDb
					.findAllByWhere(CmsCatalogInfoVO.class, "catalogId = '"
							+ escapeSql(mCmsCatalogInfoVO.getCataLogId()) + "'");
			// Within one list a catalogId is saved once; for example, two entries with id "7" give
			// one row, because the second lookup finds the first.
			if (existArray == null || existArray.size() == 0) {
				afeiDb.save(mCmsCatalogInfoVO);
			}
		}
	}

	/**
	 * Existing rows are never overwritten, so stored isRead and isLike values survive a refresh;
	 * only titleIds not yet stored are inserted.
	 */
	public void writeInfoToDB(ArrayList<CmsBaseInfoVO> cmsInfoVOList) {
		// 写数据库
		for (int i = 0; i < cmsInfoVOList.size(); i++) {
			CmsBaseInfoVO mCmsBaseInfoVO = cmsInfoVOList.get(i);
			ArrayList<CmsBaseInfoVO> existArray = (ArrayList<CmsBaseInfoVO>) afeiDb
					.findAllByWhere(CmsBaseInfoVO.class, "titleId = '"
							+ escapeSql(mCmsBaseInfoVO.getTitleId()) + "'");
			if (existArray == null || existArray.size() == 0) {
				// 插入数据
				afeiDb.save(mCmsBaseInfoVO);
			}
		}

	}

	// 转义SQL字符串中的单引号
	private static String escapeSql(Object value) {
		// Doubles single quotes so a value stays inside its quoted literal, e.g. it's becomes
		// it''s; a null value becomes the text "null".
		return String.valueOf(value).replace("'", "''");
	}

}
