/*
 * Exercises the framework database by saving, reading, changing and deleting a LoginAccount row
 * whose loginName is tester in MARACANA_DB, and by logging every row the city database returns.
 * The tests assert nothing and only log what they find. The query, update and delete tests act on
 * the row that the add test creates, so what they log depends on which tests ran before them.
 */
package com.ralsarex.lejia.debug;

import android.test.AndroidTestCase;

import com.ralsarex.framework.db.AfeiDb;
import com.ralsarex.framework.db.CityDBManager;
import com.ralsarex.framework.log.L;
import com.ralsarex.lejia.bean.city.CityInfo;
import com.ralsarex.lejia.bean.login.requestbean.LoginAccount;

import java.util.List;

public class AfeiDbTest extends AndroidTestCase{
	
	
	public void testAddLoginAccount(){
		
		AfeiDb afeiDb = AfeiDb.create(getContext(), "MARACANA_DB", true) ;
		LoginAccount la = new LoginAccount();
		la.setLoginName("tester");
		la.setPassword("123") ;
		afeiDb.save(la);
	}
	
	
	public void testAllCityInfo(){
		CityDBManager dbm = new CityDBManager(getContext());
		List<CityInfo> cifs = dbm.queryAllinfo() ;
		for (CityInfo cityInfo : cifs) {
			L.e("---cityInfo:>>"+cityInfo);
		}
	}
	
	
	
	public void testQueryLoginAccount(){
		
		AfeiDb afeiDb = AfeiDb.create(getContext(), "MARACANA_DB", true) ;
		if(afeiDb == null ){
			L.e("afeiDb  is null----->");
			afeiDb = AfeiDb.create(getContext(), "MARACANA_DB", true) ;
		}
		
		List<LoginAccount> las = afeiDb.findAllByWhereStr(LoginAccount.class, " loginName = 'tester' ") ;
		if(las!=null && las.size()>0){
			LoginAccount loginAccount = las.get(0) ;
			L.e("----loginAccount::"+loginAccount);
		}else{
			// Logged when no tester row matches, for example before the add test has run or after
			// the delete test.
			L.e("----loginAccount:: is null");
		}
	}
	
	
	public void testUpdateLoginAccount(){
		
		AfeiDb afeiDb = AfeiDb.create(getContext(), "MARACANA_DB", true) ;
		LoginAccount la = new LoginAccount();
		la.setLoginName("tester");
		la.setPassword("123444") ;
		afeiDb.update(la, " loginName = 'tester' ");
	}
	
	
	public void testDeleteLoginAccount(){
		AfeiDb afeiDb = AfeiDb.create(getContext(), "MARACANA_DB", true) ;
		afeiDb.deleteByWhereStr(LoginAccount.class, " loginName = 'tester' ");
	}
	
}
