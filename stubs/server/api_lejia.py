"""Stands in for the older program's servers: the REST API under /user/rest/ and /user/v1/rest/
(its fgview Requests, data parsers and pub.http.BaseHttp) and the portal pages it calls under
/portal/. It shares users, cars, orders and coupons with the newest program's API (one backend).

Success answers are the bean itself as JSON with status 200; errors are status 4xx with
{"code", "message"} (the Request layer reads them as Response.ErrorMsg). Lists page as Spring
pages (content, totalPages, ...) with rows and lastPage as well.
"""
import re

import store
from store import CAT
from server import route, fail, Raw
import api_app
import api_huijia
import api_service

REST, UREST, PORTAL = 'rest', 'urest', 'portal'


def lroute(method, pattern):
    """One handler for both the /user/rest/ and the /user/v1/rest/ forms of a path."""
    def deco(func):
        route(method, REST, pattern)(func)
        route(method, UREST, pattern)(func)
        return func
    return deco


def lpage(req, items):
    p = store.page(items, req.int_arg('page'), req.int_arg('size', 15))
    p['rows'] = p['content']
    p['lastPage'] = p['last']
    return p


# ---------------------------------------------------------------- accounts


def login_user(u):
    return {'userId': u['userId'], 'phone': u['phone'], 'loginName': u['phone'], 'nickName': u['nickName']}


@lroute('POST', 'login')
def login(req):
    name = req.arg('loginName', 'username', 'phone')
    password = req.arg('password')
    if req.arg('isMsgLog') == 'true':
        res = api_huijia.do_login(req, name, None, '2', None, password)
    else:
        res = api_huijia.do_login(req, name, password, '1', captcha=req.arg('checkCode'))
    if res['code'] != '0000':
        fail(res['code'], res['message'])
    return login_user(store.USERS[res['val']])


@lroute('GET', 'login/state')
def login_state(req):
    u = req.user()
    return {'login': u is not None, 'userId': u['userId'] if u else ''}


@lroute('GET', 'startup')
def startup(req):
    return {'serverTime': store.now_ms(), 'version': CAT['appVersion']['versionName']}


@lroute('POST', 'verifycode/send')
def send_code(req):
    return api_huijia.send_sms(req, req.arg('phone'), req.arg('type', default='0'), req.arg('token'))


@lroute('POST', 'verifycode/check')
def check_code(req):
    # the code stays good for the next step (register); md5 is a one-time stand-in for it that
    # the password reset sends back, with the account's nickname
    phone = req.arg('phone', 'accountName')
    if not store.check_sms(phone, req.arg('verifyCode')):
        fail('2002', '验证码错误或已过期')
    u = store.user_by_phone(phone)
    return {'result': True, 'md5': store.verified_token(phone), 'nikename': u['nickName'] if u else ''}


@lroute('POST', 'register')
def register(req):
    phone = req.arg('loginName', 'phone')
    if store.user_by_phone(phone):
        fail('2007', '该手机号已注册')
    if not store.use_verified(phone, req.arg('verifyCode')):
        fail('2002', '验证码错误或已过期')
    u = store.create_user(phone, req.arg('password'), req.arg('userName'))
    u['registerSource'] = req.arg('source')
    api_huijia.start_session(req, u)
    return login_user(u)


@lroute('POST', 'password/reset')
def reset_password(req):
    phone = req.arg('loginName', 'phone')
    u = store.user_by_phone(phone)
    if u is None:
        fail('2004', '该手机号未注册')
    if not store.use_verified(phone, req.arg('md5', 'messageCode', 'verifyCode')):
        fail('2002', '验证码错误或已过期')
    u['password'] = req.arg('password')
    store.end_sessions(u['userId'])
    return {'result': True}


@lroute('GET', 'users/exist')
def user_exists(req):
    return {'registered': store.user_by_phone(req.arg('phone')) is not None}


def lejia_user(u):
    usable = [c for c in u['coupons'] if c['status'] == 0]
    return {'userId': u['userId'], 'nickName': u['nickName'], 'phone': u['phone'], 'icon': u['icon'],
            'level': str(u['memberLevel']), 'exp': u['exp'], 'previousExp': 0, 'nextExp': 1000,
            'previousLevel': '', 'nextLevel': '', 'point': u['point'], 'coin': int(u['coin']),
            'havePayKey': bool(u.get('payPassword')), 'couponNum': len(usable), 'gfCouponNum': 0,
            'exchangeCouponNum': 0, 'shopCount': len(u['favShops']), 'commodityCount': len(u['favCommodities']),
            'vipCount': 0, 'commodityListVOs': [], 'hasCncp': False, 'hasFeeAccount': u['balance'] > 0,
            'hasFreeRescue': bool(u['rescueCards']), 'hasHui': False, 'hasSetMeal': False,
            'redPacketAmount': sum(c['amount'] for c in usable), 'washCardBalance': u['balance'],
            'memberLevel': api_huijia.member_level(u['memberLevel'])}


@lroute('GET', 'users')
def get_user(req):
    return lejia_user(req.login_user())


@lroute('PUT', 'users')
def update_user(req):
    u = req.login_user()
    b = req.body()
    for k in ('nickName', 'sex'):
        if b.get(k):
            u[k] = b[k]
    return lejia_user(u)


@lroute('POST', 'user/pictures')
@lroute('POST', 'pictures')
def upload_avatar(req):
    u = req.login_user()
    if not req.files and not req.raw:
        fail('2010', '请选择图片')
    u['icon'] = 'https://static.example/avatar/%s-%d.png' % (u['userId'], store.now_ms())
    return {'icon': u['icon'], 'icon2Show': u['icon']}


@lroute('POST', 'users/activation')
def activation(req):
    # activation by phone: the SMS code (type 7) last sent to phoneNum activates the logged-in
    # user's account for that phone
    u = req.login_user()
    phone = req.arg('phoneNum', 'phone')
    if not phone or len(phone) != 11 or not phone.isdigit():
        fail('2001', '请输入正确的手机号')
    s = store.SMS.get(phone)
    if not s or s['type'] != str(req.arg('type') or '7') or not store.check_sms(phone, req.arg('checkCode'), consume=True):
        fail('2002', '验证码错误或已过期')
    u['activatedPhone'] = phone
    u['activatedDate'] = store.now_str()
    return {'result': True, 'phone': phone}


@lroute('GET', 'users/memberCards')
def member_cards(req):
    cards = api_app.member_cards(req)
    return {'list': cards}


@lroute('POST', 'users/bindOilCard')
def bind_oil_card(req):
    # binds the card and answers its member record (CardMemberCardVO) for the success screen:
    # card type, holder, member number, card number, a year's validity, the monthly cash-back day
    req.query.setdefault('cardNum', req.arg('oilCardNum', 'cardNum'))
    req.query.setdefault('idNum', req.arg('idNumber', 'idNum') or '-')
    req.query.setdefault('idName', req.arg('name', 'idName') or req.login_user()['nickName'])
    api_app.bind_oil_card(req)
    u = req.login_user()
    c = u['oilCard']
    return {'cardNo': c['cardNum'], 'memberNo': 'HY' + u['userId'], 'nickName': c['name'], 'autoTag': '',
            'userIdentityName': (req.arg('oilCardType') or '中石油') + '加油卡', 'beginDate': c['bindDate'],
            'endDate': str(int(c['bindDate'][:4]) + 1) + c['bindDate'][4:], 'cashBackDate': '15'}


# payment password

@lroute('PUT', 'account/initPassword')
@lroute('PUT', 'account/restPassword')
def pay_password_set(req):
    return api_huijia.init_password(req)


@lroute('PUT', 'account/changePassword')
def pay_password_change(req):
    return api_huijia.change_password(req)


# portal pages the older program calls

@route('POST', PORTAL, 'uc/rest/userInfo/initializePassword')
def portal_init_password(req):
    u = req.login_user()
    if u['password'] and req.arg('oldPassword') != u['password']:
        fail('2006', '原密码错误')
    u['password'] = req.arg('password', 'newPassword')
    return {}


@route('POST', PORTAL, 'uc/rest/userInfo/modifyPassword')
def portal_modify_password(req):
    u = req.login_user()
    if req.arg('oldPassword') != u['password']:
        fail('2006', '原密码错误')
    u['password'] = req.arg('newPassword', 'password')
    return {}


@route('POST', PORTAL, 'uc/rest/userInfo/modifyNickname')
def portal_nickname(req):
    u = req.login_user()
    u['nickName'] = req.arg('nickname', 'nickName') or u['nickName']
    return {}


@route('GET', PORTAL, 'login')
def portal_login_page(req):
    # the single sign-on page: with a session it sends the browser on to the service
    target = req.arg('service') or ''
    if req.user() and target:
        return Raw('', 'text/html', 302, {'Location': target})
    return Raw('<html><body>请登录</body></html>', 'text/html; charset=UTF-8')


# ---------------------------------------------------------------- home


@lroute('GET', 'menus')
def menus(req):
    return CAT['lejiaMenus']


@lroute('GET', 'menus/location')
def menus_location(req):
    # the menus of one place in the app (location 1: the card activation screens)
    return {'list': CAT['lejiaMenuLocations'].get(req.arg('location') or '', [])}


@lroute('GET', 'pictures')
def pictures(req):
    ads = CAT['lejiaPictures'].get(req.arg('type') or '1002', [])
    # the home's long-term promotions (1003) are read as a plain list, the other types each wrapped
    return ads if req.arg('type') == '1003' else [{'advertisementVOs': [a]} for a in ads]


@route('GET', UREST, 'cmsBaseInfos/banner/query')
def home_banners(req):
    return pictures(req)


@route('GET', REST, 'cmsBaseInfos/banner/query')
def cms_banners(req):
    return lpage(req, [cms_vo(a) for a in CAT['articles']['items'] if a['banner']])


def services(u):
    chosen = u.get('myServices') if u else None
    out = [s for s in CAT['lejiaServices'] if (s['serviceId'] in chosen if chosen is not None else s['default'])]
    return [{k: v for k, v in s.items() if k != 'default'} for s in out]


@lroute('GET', 'myServices')
def my_services(req):
    # the user's services, then the entry (type 1) that opens the page of all services
    return services(req.user()) + [CAT['lejiaMoreService']]


@lroute('GET', 'moreServices')
def more_services(req):
    mine = {s['serviceId'] for s in services(req.user())}
    return [{k: v for k, v in s.items() if k != 'default'} for s in CAT['lejiaServices'] if s['serviceId'] not in mine]


@lroute('POST', 'saveMyServices')
def save_my_services(req):
    u = req.login_user()
    # the ids in order, as a JSON array body ("[5,2,9]") or a serviceIds parameter
    ids = req.arg('serviceIds', 'ids')
    if ids is None and isinstance(req.json, list):
        ids = ','.join(str(x.get('serviceId', x)) if isinstance(x, dict) else str(x) for x in req.json)
    known = {s['serviceId'] for s in CAT['lejiaServices']}
    u['myServices'] = [int(i) for i in re.findall(r'\d+', str(ids or '')) if int(i) in known]
    return {}


@lroute('GET', 'message/unread')
def unread(req):
    return api_huijia.unread(req)


@lroute('GET', 'message')
def messages(req):
    u = req.login_user()
    return lpage(req, [{'msgId': m['messageId'], 'title': m['title'], 'content': m['content'],
                        'createTime': m['createDate'], 'messageStatus': m['status'], 'operateType': '0',
                        'appPage': '', 'openAppArgs': '', 'url': ''} for m in u['messages']])


@lroute('PUT', 'message/updateStatus')
def read_messages(req):
    return api_app.read_messages(req)


@lroute('DELETE', 'message/{ids}')
def delete_messages(req, ids):
    u = req.login_user()
    gone = set(ids.split(','))
    u['messages'][:] = [m for m in u['messages'] if m['messageId'] not in gone]
    return {}


@lroute('DELETE', 'message')
def clear_messages(req):
    return api_app.clear_messages(req)


@lroute('GET', 'area/cityList')
def city_list(req):
    groups = {'hotCity': [{'areaName': c['cityName'], 'governmentCode': c['cityId']} for c in CAT['cities'] if c['hot']]}
    for c in CAT['cities']:
        groups.setdefault(c['initial'], []).append({'areaName': c['cityName'], 'governmentCode': c['cityId']})
    version = sum(int(c['cityId']) for c in CAT['cities']) % 100000
    return {'version': version, 'citylist': [{'initial': k, 'cityList': v} for k, v in groups.items()]}


@lroute('GET', 'getBuoy')
def buoy(req):
    u = req.user()
    return [{'buoyId': b['buoyId'], 'className': b['className'], 'url': b['url'],
             'displayBuoyFlag': '0' if u and u.get('buoyOff') else b['displayBuoyFlag']} for b in CAT['buoys']]


@lroute('PUT', 'openBuoy')
@lroute('PUT', 'closeBuoy')
def buoy_switch(req):
    u = req.login_user()
    u['buoyOff'] = req.path.endswith('closeBuoy')
    return {}


@route('GET', 'root', 'my_dic.txt')
def mall_config(req):
    # the mall's settings text: the app opens the first web address in it
    return Raw('mallUrl=%s\n' % CAT['mallUrl'])


@lroute('GET', 'getUrl')
def get_url(req):
    return {'url': CAT['shareConfigs']['default']['url'], 'eventUrl': CAT['shareConfigs']['default']['url'],
            'eventId': req.arg('eventId') or ''}


# ---------------------------------------------------------------- cars


def car_content(c, u):
    return {'_id': c['autoId'], 'automobileId': c['autoId'], 'userId': u['userId'], 'autoTag': c['autoTag'],
            'brandId': c['brandId'], 'factoryId': c['factory'], 'seriesId': c['seriesId'],
            'typeId': c['standardCarId'], 'frameNo': c['vinCode'], 'engine': c['engineCode'],
            'milage': str(c['milage']), 'nextMaintainDate': c.get('nextMaintainDate', ''), 'photo': c['imagePath'],
            'carBrand': c['brand'], 'carFactory': c['factory'], 'carSeries': c['modelName'], 'carType': c['saleName'],
            'brandName': c['brand'], 'factoryName': c['factory'], 'seriesName': c['modelName'],
            'isVipCar': '1' if c.get('vip') else '0', 'rescueDiscount': '', 'isDefault': c['isDefault'],
            'dischargeLId': c['displacementId'], 'dischargeL': c['displacement'], 'salesNameId': c['standardCarId'],
            'salesName': c['saleName'], 'designSerId': c['standardCarId'] + '-' + c['year'] if c['year'] else '',
            'year': c['year']}


def car_from(u, b, car=None):
    fields = {'autoTag': b.get('autoTag'), 'standardCarId': b.get('typeId'), 'brandId': b.get('brandId'),
              'vinCode': b.get('frameNo'), 'engineCode': b.get('engine')}
    if car is None:
        car = api_service.new_car(u, b.get('autoTag'), b.get('typeId'), b.get('brandId'), None, None, b.get('photo'))
    api_service.update_car(u, car, {k: v for k, v in fields.items() if v})
    if not car['saleName'] and b.get('carType'):
        car['saleName'] = b['carType']
    if not car['modelName'] and b.get('carSeries'):
        car['modelName'] = b['carSeries']
    if str(b.get('milage') or '').isdigit():
        car['milage'] = int(b['milage'])
    if b.get('nextMaintainDate'):
        car['nextMaintainDate'] = b['nextMaintainDate']
    if b.get('photo'):
        car['imagePath'] = b['photo']
    return car


@lroute('GET', 'cars')
def cars(req):
    u = req.login_user()
    return lpage(req, [car_content(c, u) for c in u['cars']])


@lroute('POST', 'cars')
def add_car(req):
    u = req.login_user()
    c = car_from(u, req.body())
    return car_content(c, u)


@lroute('PUT', 'cars')
def update_car(req):
    u = req.login_user()
    b = req.body()
    c = car_from(u, b, api_service.car_of(u, b.get('automobileId') or b.get('_id')))
    return car_content(c, u)


@lroute('DELETE', 'cars/{carId}')
def delete_car(req, carId):
    api_service.remove_car(req.login_user(), carId)
    return {}


@lroute('POST', 'car/{carId}/pictures')
def car_photo(req, carId):
    u = req.login_user()
    c = api_service.car_of(u, carId)
    if not req.files and not req.raw:
        fail('2010', '请选择图片')
    c['imagePath'] = 'https://static.example/car/%s-%d.png' % (carId, store.now_ms())
    return {'icon': c['imagePath'], 'icon2Show': c['imagePath']}


@lroute('POST', 'cars/vip/{carId}')
def car_vip(req, carId):
    u = req.login_user()
    c = api_service.car_of(u, carId)
    if not u['rescueCards']:
        fail('3015', '您还没有救援套餐')
    for x in u['cars']:
        x['vip'] = x is c
    return {'binding': '1', 'vipCar': car_content(c, u), 'carVipList': [car_content(x, u) for x in u['cars']]}


@lroute('GET', 'auto/brand')
def auto_brand(req):
    groups = {}
    for b in CAT['carBrands']:
        groups.setdefault(b['py'], []).append({'brandId': b['id'], 'brandName': b['name'], 'imagePath': b['logo'],
                                               'id': b['id'], 'name': b['name'], 'logo': b['logo']})
    return {'carBrandList': [{'initial': k, 'brandList': v} for k, v in sorted(groups.items())]}


@lroute('GET', 'carTypes/{brandId}')
def car_types(req, brandId):
    b = api_service.brand(brandId)
    facs = {}
    for s in b['series']:
        facs.setdefault(s['factory'], []).append({'code': s['id'], 'name': s['name']})
    return [{'code': b['id'] + str(i), 'name': f, 'carTypeList': v} for i, (f, v) in enumerate(facs.items())]


@lroute('GET', 'breakRules/{carId}')
def break_rules(req, carId):
    u = req.login_user()
    c = api_service.car_of(u, carId)
    # the violations the catalogue records for the car's plate, in the older screen's fields
    rows = CAT.get('violations', {}).get(c['autoTag'], [])
    return {'message': '%s 共%d条违章记录' % (c['autoTag'], len(rows)) if rows else '%s 暂无违章记录' % c['autoTag'],
            'wzCount': str(len(rows)),
            'violationEntrys': [{'time': v['date'], 'address': v['address'], 'reason': v['details'],
                                 'money': v['money'], 'score': v['score']} for v in rows]}


# ---------------------------------------------------------------- shops and goods (the older program's shapes)


def skus():
    """skuId -> (shop, goods); each goods item is sold as one sku."""
    out = {}
    for s in CAT['shops']:
        for c in s['commodities']:
            out[c['commodityId'] + '-1'] = (s, c)
    return out


def sku(sid):
    found = skus().get(sid) or next(((s, c) for s, c in skus().values() if c['commodityId'] == sid), None)
    if not found:
        fail('4003', '商品规格不存在', 404)
    return found


def l_shop(s, d, u):
    return {'shopId': s['shopId'], 'name': s['name'], 'shopName': s['name'], 'lat': s['lat'], 'lng': s['lng'],
            'fixedTel': s['fixedTel'], 'phone': s['phone'], 'address': s['address'], 'shopScore': str(s['score']),
            'thumbnailImage': s['thumbnailImage'], 'distance': d,
            'saleAmount': sum(c['saleAmount'] for c in s['commodities']) + api_app.sold(sid=s['shopId']),
            'favorite': bool(u) and s['shopId'] in u['favShops']}


def l_commodity(c, s=None, d=0):
    return {'commodityId': c['commodityId'], 'skuId': c['commodityId'] + '-1', 'name': c['name'],
            'nameAssist': c['nameAssist'], 'thumbnailImage': c['pictures'][0], 'price': c['price'],
            'originalPrice': c['originalPrice'], 'saleAmount': c['saleAmount'] + api_app.sold(cid=c['commodityId']),
            'distance': d, 'shopId': s['shopId'] if s else '', 'shopName': s['name'] if s else ''}


def area_filter(req, found):
    area = req.arg('areaCode')
    return [(d, s) for d, s in found if not area or s['areaCode'] == area or s['cityCode'] == area]


@lroute('GET', 'shops/query')
@lroute('POST', 'shops/query')
def shops_query(req):
    u = req.user()
    found = area_filter(req, api_app.shops_near(req, ability=req.arg('categoryCode')))
    return lpage(req, [l_shop(s, d, u) for d, s in found])


@lroute('GET', 'shops/search')
def shops_search(req):
    u = req.user()
    found = api_app.shops_near(req, keyword=req.arg('keyWord', 'keyword', 'name'))
    return lpage(req, [l_shop(s, d, u) for d, s in found])


@lroute('GET', 'shops/commodityQuery')
def shops_with_goods(req):
    cat = req.arg('categoryCode')
    out = []
    for d, s in api_app.shops_near(req, ability=cat):
        out.append({'shopId': s['shopId'], 'name': s['name'], 'address': s['address'], 'lat': s['lat'], 'lng': s['lng'],
                    'distance': d, 'fixedTel': s['fixedTel'], 'phone': s['phone'], 'score': str(s['score']),
                    'saleAmount': str(sum(c['saleAmount'] for c in s['commodities'])), 'tagCode': s['mallTag'],
                    'commodityList': [l_commodity(c, s, d) for c in s['commodities'] if not cat or c['categoryCode'] in cat.split(',')]})
    return lpage(req, out)


@lroute('GET', 'shops/{shopId}')
def shop_detail(req, shopId):
    s = api_app.shop(shopId)
    u = req.user()
    es = [e for e in store.EVALUATIONS if e.get('shopId') == shopId]
    vo = l_shop(s, 0, u)
    vo.update({'specialSkill': s['specialSkill'], 'serviceTime': s['serviceTime'], 'serviceAbilityDesc': s['serviceAbilityDesc'],
               'shoptags': [{'tagCode': t, 'tagDesc': t} for t in s['mallTag']],
               'catalogs': shop_catalogs(s),
               'newEvaluate': l_evaluate(es[0]) if es else None})
    return vo


def shop_catalogs(s):
    """The shop's goods grouped by catalog (its category): [{catalogCode, catalogName, commoditys}]."""
    out = []
    for c in s['commodities']:
        cat = store.find(out, 'catalogCode', c['categoryCode'])
        if cat is None:
            cat = {'catalogCode': c['categoryCode'], 'catalogName': CAT['goodsCatalogs'].get(c['categoryCode'], ''),
                   'commoditys': []}
            out.append(cat)
        cat['commoditys'].append({'commodityId': c['commodityId'], 'skuId': c['commodityId'] + '-1', 'name': c['name'],
                                  'price': c['price'], 'originalPrice': c['originalPrice'],
                                  'typeCode': c.get('typeCode') or ('groupon' if c['deliveryType'] == 3 else 'goods'), 'shopId': s['shopId'],
                                  'shopName': s['name'], 'address': s['address'], 'fixedTel': s['fixedTel'],
                                  'notifyPhone': s['phone'], 'distance': 0})
    return out


def l_evaluate(e):
    # the evaluation bean reads shopId and commodityId as numbers, which the catalogue's ids are
    # not: the list is asked per shop or per goods item, so they are left out
    return {'evaluateId': e.get('id', 0), 'lineitemId': e['orderId'], 'userName': e['userName'], 'headPortrait': e['icon'], 'userId': e['userId'],
            'evaluationLeval': e['score'], 'evaluateContent': e['content'], 'shopEvluation': e['content'],
            'createdTime': e['createTime'], 'evaluateDate': e['createTime'], 'anonymity': False,
            'serviceAttitude': e['manner'], 'deliverySpeed': e['efficiency'], 'description': e['quality'],
            'shopServiceLeval': e['score'], 'validityStatus': 1, 'evaluationImage': ''}


@lroute('GET', 'shops/{shopId}/evaluates')
def shop_evaluates(req, shopId):
    api_app.shop(shopId)
    return lpage(req, [l_evaluate(e) for e in store.EVALUATIONS if e.get('shopId') == shopId])


@lroute('GET', 'commodity/{cid}/evaluates')
@lroute('GET', 'commodity/sku/{cid}/evaluates')
def commodity_evaluates(req, cid):
    s, c = sku(cid)
    return lpage(req, [l_evaluate(e) for e in store.EVALUATIONS if e.get('commodityId') == c['commodityId']])


def goods(req, keyword=None, category=None):
    out = []
    for d, s in area_filter(req, api_app.shops_near(req, keyword=keyword)):
        for c in s['commodities']:
            if category and c['categoryCode'] not in category.split(','):
                continue
            if keyword and keyword not in c['name'] and keyword not in s['name']:
                continue
            out.append(l_commodity(c, s, d))
    if req.arg('sort') in ('price', '1'):
        out.sort(key=lambda c: c['price'])
    elif req.arg('sort') in ('sale', '2'):
        out.sort(key=lambda c: -c['saleAmount'])
    return out


@lroute('GET', 'commodity/query')
def commodity_query(req):
    return lpage(req, goods(req, category=req.arg('categoryCode')))


@lroute('GET', 'commodity/search')
def commodity_search(req):
    return lpage(req, goods(req, keyword=req.arg('keyWord', 'keyword', 'name')))


@lroute('GET', 'commodity/hot')
def commodity_hot(req):
    out = goods(req, category=req.arg('categoryCode', 'catalogCode'))
    out.sort(key=lambda c: -c['saleAmount'])
    return out


@lroute('GET', 'commodity/guessYouLike')
def guess_you_like(req):
    u = req.user()
    liked = set(u['favCommodities']) if u else set()
    out = goods(req, category=req.arg('categoryCode', 'catalogCode'))
    kind = req.arg('typeCode')
    if kind:
        # groupon: vouchers used at the shop (delivery type 3); goods: everything else
        out = [c for c in out if ('groupon' if commodity_of(c)['deliveryType'] == 3 else 'goods') == kind]
    out.sort(key=lambda c: (c['commodityId'] not in liked, -c['saleAmount']))
    return out[:req.int_arg('count', 0) or req.int_arg('size', 10)]


def commodity_of(vo):
    return api_app.commodity(vo['commodityId'])[1]


def l_commodity_vo(s, c, u):
    es = [e for e in store.EVALUATIONS if e.get('commodityId') == c['commodityId']]
    return {'commodityId': c['commodityId'], 'catalogId': c['categoryId'], 'skuId': c['commodityId'] + '-1',
            'typeCode': c.get('typeCode') or ('groupon' if c['deliveryType'] == 3 else 'goods'), 'name': c['name'], 'nameAssist': c['nameAssist'],
            'descript': c['descript'], 'price': c['price'], 'originalPrice': c['originalPrice'],
            'saleAmount': c['saleAmount'] + api_app.sold(cid=c['commodityId']), 'score': str(s['score']),
            'totalGoodNum': str(len([e for e in es if e['score'] >= 4])),
            'totalAverageNum': str(len([e for e in es if e['score'] == 3])),
            'totalBadNum': str(len([e for e in es if e['score'] < 3])),
            'favorite': bool(u) and c['commodityId'] in u['favCommodities'], 'pictures': c['pictures'],
            'shop': {'shopId': s['shopId'], 'shopName': s['name'], 'address': s['address'], 'fixedTel': s['fixedTel'],
                     'notifyPhone': s['phone'], 'distance': 0}}


@lroute('GET', 'commodity/{cid}')
@lroute('GET', 'commodity/sku/{cid}')
def commodity_detail(req, cid):
    s, c = sku(cid)
    return l_commodity_vo(s, c, req.user())


@lroute('GET|POST', 'favorites/shops')
def fav_shops(req):
    u = req.login_user()
    lat, lng = api_app.num(req, 'lat'), api_app.num(req, 'lng')
    return lpage(req, [l_shop(s, api_app.dist_m(lat, lng, s['lat'], s['lng']), u) for s in map(api_app.shop, u['favShops'])])


@lroute('POST', 'favorites/shops/{shopId}')
def fav_shop_add(req, shopId):
    return api_app.fav_shop_add(req, shopId)


@lroute('DELETE', 'favorites/shops/{shopId}')
def fav_shop_remove(req, shopId):
    return api_app.fav_shop_remove(req, shopId)


@lroute('POST', 'favorites/commodity/{cid}')
def fav_goods_add(req, cid):
    return api_app.fav_commodity_add(req, sku(cid)[1]['commodityId'])


@lroute('DELETE', 'favorites/commodity/{cid}')
def fav_goods_remove(req, cid):
    return api_app.fav_commodity_remove(req, sku(cid)[1]['commodityId'])


@lroute('GET', 'favorites/commodity')
def fav_goods(req):
    u = req.login_user()
    return lpage(req, [l_commodity(c, s) for s, c in (api_app.commodity(i) for i in u['favCommodities'])])


@lroute('GET', 'poi/query')
def poi_query(req):
    kw = req.arg('keyWord', 'keyword', 'name') or ''
    out = [{'name': s['name'], 'phone': s.get('fixedTel', ''), 'address': s['address'], 'lat': str(s['lat']),
            'lng': str(s['lng'])} for s in CAT['oilStations'] + CAT['shops'] if not kw or kw in s['name']]
    return lpage(req, out)


# ---------------------------------------------------------------- orders of the older program
# totalStatus: 1 awaiting payment, 2 paid, 3 used (to evaluate), 4 evaluated, 5 cancelled,
# 6 refunding, 7 refunded. payStatus (what the order detail reads): 10 unpaid, 30 paid.
# commodityType 1: group-buy vouchers, 2: bookings at a shop.

ORDER_FILTER = {'0': None, '': None, '1': ('1',), '2': ('2',), '3': ('3',), '4': ('4',), '5': ('5',)}


def l_order(req, oid):
    u = req.login_user()
    o = store.ORDERS.get(oid or '')
    if not o or o['userId'] != u['userId'] or o['deleted'] or o.get('kind') != 'lejia':
        fail('4010', '订单不存在', 404)
    return u, o


@lroute('POST', 'orders')
def create_order(req):
    u = req.login_user()
    b = req.body()
    if b.get('rescueWay') is not None and b.get('lat') and b.get('skuId') not in skus():
        # a road rescue request (the rescue screen sends a placeholder sku, its place and the
        # rescue way; every order body carries rescueWay, 0 by default): a rescue order for the car
        car = api_service.car_of(u, b.get('carId'))
        if not b.get('contaceNumber'):
            fail('4070', '请填写联系电话')
        o = store.new_order(u, kind='rescue', autoId=car['autoId'], carNumber=car['autoTag'],
                            faultType=str(b['rescueWay']), lat=b.get('lat'), lng=b.get('lng'),
                            phone=b['contaceNumber'], source='lejia', payAmount=0, payStatus=0, rescueStatus='10')
        return {'orderId': o['orderId'], 'omsOrderId': o['orderId'], 'payAmount': 0}
    s, c = sku(b.get('skuId'))
    count = int(b.get('count') or 1)
    if count < 1:
        fail('4011', '数量不正确')
    car = None
    if b.get('carId'):
        car = api_service.car_of(u, b['carId'])
    booking = bool(b.get('appointmentTime'))
    o = store.new_order(u, kind='lejia', skuId=c['commodityId'] + '-1', commodityId=c['commodityId'],
                        commodityName=c['name'], commodityIcon=c['pictures'][0], sellerId=s['shopId'],
                        sellerName=s['name'], count=count, price=c['price'], payAmount=c['price'] * count,
                        realPayAmount=0, payStatus='10', totalStatus='1', commodityType='2' if booking else '1',
                        contactsName=b.get('contacts') or u['nickName'], contactsPhone=b.get('contaceNumber') or u['phone'],
                        clientRemark=b.get('customRemark') or '', appointmentTime=b.get('appointmentTime') or '',
                        carNumber=car['autoTag'] if car else '', categoryCode=c['categoryCode'],
                        categoryId=c['categoryId'], pictures=[])
    o['lines'] = [{'shopId': s['shopId'], 'commodityId': c['commodityId'], 'quantity': count}]
    return {'orderId': o['orderId'], 'omsOrderId': o['orderId'], 'lineitemId': o['orderId'], 'payAmount': o['payAmount']}


def l_order_vo(o):
    return {'lineitemId': o['orderId'], 'orderId': o['orderId'], 'skuId': o['skuId'], 'commodityId': o['commodityId'],
            'commodityName': o['commodityName'], 'commodityIcon': o['commodityIcon'], 'sellerId': o['sellerId'],
            'sellerName': o['sellerName'], 'saleVolume': o['count'], 'count': str(o['count']), 'saleUnit': '份',
            'payAmount': o['payAmount'], 'realPayAmount': o['realPayAmount'], 'payStatus': o['payStatus'],
            'totalStatus': o['totalStatus'], 'orderTime': o['createDate'], 'payTime': o.get('payTime', ''),
            'appointmentTime': o['appointmentTime'], 'contactsName': o['contactsName'], 'contactsPhone': o['contactsPhone'],
            'carNumber': o['carNumber'], 'vehicle': o['carNumber'], 'clientRemark': o['clientRemark'], 'remark': '',
            'evaluation': o['evaluated'], 'commodityCategoryName': o['categoryCode'], 'fileUrls': o['pictures'],
            'evaluationTime': o.get('evaluationTime', ''), 'commodityCategoryId': o.get('categoryId', ''),
            'commodityCategoryCode': o['categoryCode'], 'maintainDetails': [], 'status': o['totalStatus'],
            'refundable': o['payStatus'] == '30' and o['totalStatus'] == '2',
            'vouchersDTOs': [{'couponId': 'V' + o['orderId'], 'status': '1' if o['totalStatus'] == '2' else '2'}]
            if o['payStatus'] == '30' and o['commodityType'] == '1' else []}


@lroute('GET', 'orders')
def orders(req):
    u = req.login_user()
    want = ORDER_FILTER.get(req.arg('status') or '', (req.arg('status'),))
    kind = req.arg('commodityType')
    out = [l_order_vo(o) for o in store.user_orders(u) if o.get('kind') == 'lejia'
           and (not kind or o['commodityType'] == kind) and (want is None or o['totalStatus'] in want)]
    return lpage(req, out)


@lroute('GET', 'orders/Groupon_v2/{orderId}')
@lroute('GET', 'orders/Groupon/{orderId}')
@lroute('GET', 'orders/book/{orderId}')
@lroute('GET', 'orders/{orderId}')
def order_detail(req, orderId):
    u, o = l_order(req, orderId)
    return l_order_vo(o)


@lroute('DELETE', 'orders/{orderId}/delete')
@lroute('DELETE', 'orders/{orderId}')
def delete_order(req, orderId):
    u, o = l_order(req, orderId)
    if o['totalStatus'] in ('2', '6'):
        fail('4015', '未完成的订单不能删除')
    if o['totalStatus'] == '1':
        o['totalStatus'] = '5'
    o['deleted'] = True
    return {}


@lroute('DELETE', 'orders/{orderId}/cancel')
@lroute('PUT', 'orders/{orderId}/cancel')
def cancel_order(req, orderId):
    u, o = l_order(req, orderId)
    if o['totalStatus'] != '1':
        fail('4016', '订单当前状态不能取消')
    o['totalStatus'] = '5'
    store.order_flow(o, '订单已取消')
    return {}


@lroute('PUT', 'orders/{orderId}/edit')
def edit_order(req, orderId):
    u, o = l_order(req, orderId)
    if o['totalStatus'] != '1':
        fail('4017', '已支付的订单不能修改')
    count = req.int_arg('count', 0)
    if count < 1:
        fail('4011', '数量不正确')
    o['count'] = count
    o['lines'][0]['quantity'] = count
    o['payAmount'] = o['price'] * count
    return l_order_vo(o)


@lroute('POST', 'orders/{orderId}/clientRemarkPic')
def order_pictures(req, orderId):
    u, o = l_order(req, orderId)
    if not req.files and not req.raw:
        fail('2010', '请选择图片')
    url = 'https://static.example/order/%s-%d.png' % (orderId, len(o['pictures']))
    o['pictures'].append(url)
    return {'icon': url, 'icon2Show': url}


def l_evaluation(req, o, b):
    if o['totalStatus'] != '3':
        fail('4018', '订单当前状态不能评价')
    u = req.login_user()
    score = int(b.get('evaluationLeval') or b.get('serviceQuality') or 5)
    e = {'orderId': o['orderId'], 'userId': u['userId'], 'shopId': o['sellerId'], 'commodityId': o['commodityId'],
         'productId': o['commodityId'], 'productName': o['commodityName'], 'categoryCode': o['categoryCode'],
         'score': max(1, min(5, score)), 'content': b.get('evaluateContent') or b.get('shopEvluation') or '',
         'label': '', 'attachments': [], 'createTime': store.now_str(), 'userName': u['nickName'], 'icon': u['icon'],
         'efficiency': int(b.get('deliverySpeed') or 5), 'manner': int(b.get('serviceAttitude') or 5),
         'quality': int(b.get('serviceQuality') or 5), 'id': len(store.EVALUATIONS) + 1}
    store.EVALUATIONS.insert(0, e)
    o['evaluated'] = True
    o['totalStatus'] = '4'
    o['evaluationTime'] = e['createTime']
    return {'lineitemId': o['orderId'], 'message': '评价成功', 'detail': e['content']}


@lroute('POST', 'commodity/{cid}')
@lroute('POST', 'commodity/sku/{cid}/evaluates')
@lroute('POST', 'commodity/{cid}/evaluates')
def evaluate(req, cid):
    b = req.body()
    u, o = l_order(req, b.get('lineitemId') or req.arg('lineitemId', 'orderId'))
    return l_evaluation(req, o, b)


@lroute('GET', 'coupon/{orderId}/query')
def coupons_for_order(req, orderId):
    u, o = l_order(req, orderId)
    return [{'couponId': c['couponId'], 'couponName': c['name'], 'couponType': c.get('couponType', '1'),
             'publisherName': '', 'amount': c['amount'], 'deadTime': c['endDate'], 'payCode': '', 'usedStatus': '0'}
            for c in u['coupons'] if c['status'] == 0 and c.get('minAmount', 0) <= o['payAmount']]


def l_coupon(c):
    # usedStatus: 0 usable, 1 used, 2 expired
    return {'couponId': c['couponId'], 'amount': str(c['amount']), 'describe': c.get('desc', ''), 'couponName': c['name'],
            'publisherName': c.get('publisherName', '平台'), 'usedStatus': str(c['status']),
            'couponType': c.get('couponType', '1'), 'overdue': c['status'] == 2, 'status': str(c['status']),
            'usedTime': c.get('usedTime', ''), 'deadTime': c['endDate'], 'effectTime': c['getDate'][:10], 'payCode': ''}


@lroute('GET', 'coupon/query')
def coupon_query(req):
    u = req.login_user()
    return lpage(req, [l_coupon(c) for c in api_service.coupons_of(u)])


@lroute('GET', 'redpackets/query')
def red_packets(req):
    u = req.login_user()
    st = {'1': 0, '2': 1, '3': 2}.get(req.arg('status') or '1', 0)
    return lpage(req, [{'redPacketId': c['couponId'], 'amount': c['amount'], 'remainAmount': c['amount'] if c['status'] == 0 else 0,
                        'gainTime': c['getDate'], 'effectTime': c['getDate'][:10], 'deadTime': c['endDate'],
                        'lastUsedTime': c.get('usedTime', ''), 'status': str(c['status'] + 1), 'overdue': c['status'] == 2,
                        'obtainWay': c['name'], 'activityId': c.get('tplId', ''), 'ownerId': u['userId']}
                       for c in api_service.coupons_of(u, st)])


@lroute('GET', 'redpackets/queryAmount')
@lroute('POST', 'redpackets/queryAmount')
def red_packet_amount(req):
    amount = sum(c['amount'] for c in api_service.coupons_of(req.login_user(), 0))
    return {'amount': amount, 'totalAmount': amount}


def voucher(o):
    return {'couponId': 'V' + o['orderId'], 'couponName': o['commodityName'], 'couponType': '2',
            'publisherName': o['sellerName'], 'amount': o['payAmount'], 'deadTime': store.now_str(
                o['createTime'] + 90 * 86400000, '%Y-%m-%d'), 'payCode': o['orderId'][-8:],
            'usedStatus': '1' if o['totalStatus'] == '2' else '2'}


@lroute('GET', 'groupons/query')
def groupons(req):
    u = req.login_user()
    want = ('2',) if req.arg('status') in (None, '', '1') else ('3', '4')
    return lpage(req, [voucher(o) for o in store.user_orders(u) if o.get('kind') == 'lejia'
                       and o['commodityType'] == '1' and o['totalStatus'] in want])


@lroute('PUT', 'groupons/use')
def groupon_use(req):
    cid = req.arg('couponId') or ''
    u, o = l_order(req, cid[1:] if cid.startswith('V') else cid)
    if o['totalStatus'] != '2':
        fail('4019', '该券不可使用')
    o['totalStatus'] = '3'
    store.order_flow(o, '已消费')
    return {'couponId': cid, 'usedStatus': '2'}


@lroute('GET', 'huiCoin/query')
def coin_log(req):
    u = req.login_user()
    return lpage(req, [{'date': x['date'], 'description': x['description'], 'money': str(x['money'])} for x in u['coinLog']])


@lroute('GET', 'memberPoint/query')
def point_log(req):
    u = req.login_user()
    return lpage(req, [{'date': x['date'], 'description': x['description'], 'money': str(x['money'])}
                       for x in u.get('pointLog', [])])


@lroute('GET', 'commission/query')
def commission(req):
    req.login_user()
    return lpage(req, [])


@lroute('GET', 'exchangeMoney')
def exchange_money(req):
    return {'amount': '100', 'src': req.arg('src') or '', 'target': req.arg('target') or ''}


@lroute('PUT', 'marketing/{userId}/queryShareOrder')
@lroute('PUT', 'marketing/{userId}/shareOrder')
def share_order(req, userId):
    u = req.login_user()
    o = store.ORDERS.get(req.arg('orderId') or '')
    if not o or o['userId'] != u['userId']:
        fail('4010', '订单不存在', 404)
    # red packets for friends go with paid orders only
    if str(o.get('payStatus')) not in ('1', '30'):
        fail('4020', '订单未支付，不能分享红包')
    return {'eventId': o['orderId'], 'eventUrl': CAT['shareConfigs']['default']['url'] + '?orderId=' + o['orderId']}


@lroute('GET', 'marketing/info')
def marketing_info(req):
    return {'eventId': 'E1', 'eventUrl': CAT['shareConfigs']['default']['url']}


# ---------------------------------------------------------------- payment: never paid here


def pay_order(req, oid):
    u = req.login_user()
    o = store.ORDERS.get(oid or '')
    if not o or o['userId'] != u['userId']:
        fail('4010', '订单不存在', 404)
    if str(o.get('payStatus')) not in ('0', '10'):
        fail('4021', '订单已支付')
    return u, o


@lroute('POST', 'pay/mobilePay')
def mobile_pay(req):
    # a MobilePaymentVO: pays an order (omsOrderId), or, with no order of that number, tops up the
    # wash card balance by the amount its channel part names (the recharge screen sends its own
    # placeholder number); either way it answers what the payment SDK needs, and nothing is paid
    b = req.body()
    third = b.get('mobileThirdPaymentVO') or {}
    code = third.get('thirdPartyPayCodeEnum') or b.get('thirdPartyPayCodeEnum') or 'WEIXIN'
    channel = next((v for v in third.values() if isinstance(v, dict)), {})
    oid = b.get('omsOrderId') or channel.get('omsOrderId') or channel.get('orderId')
    u = req.login_user()
    if not b.get('omsOrderId') and oid not in store.ORDERS:
        try:
            amount = int(float(channel.get('amount') or 0))
        except ValueError:
            amount = 0
        if amount <= 0:
            fail('4025', '请选择充值金额')
        o = store.new_order(u, kind='recharge', payAmount=amount, payStatus=0,
                            productName=channel.get('commodityName') or channel.get('description') or '洗车卡充值')
        return api_service.payment_vo(o, code)
    u, o = pay_order(req, oid)
    return api_service.payment_vo(o, code)


@route('POST', REST, 'v/thirdPayment')
def third_payment(req):
    b = req.body()
    u, o = pay_order(req, b.get('omsOrderId'))
    return api_service.payment_vo(o, b.get('thirdPartyPayCodeEnum'))


@lroute('POST', 'pay/payByCash')
def pay_by_cash(req):
    # pay at the shop: the order waits, unpaid, for the shop to take the money
    b = req.body()
    u, o = pay_order(req, b.get('omsOrderId'))
    o['payAtShop'] = True
    return {'omsOrderId': o['orderId'], 'payStatus': '0'}


@lroute('POST', 'pay/chinaUnionPay')
def china_union_pay(req):
    b = req.body()
    u, o = pay_order(req, b.get('omsOrderId'))
    return {'tn': 'TN' + o['orderId']}


@lroute('POST', 'pay/payByAAaccount')
@lroute('POST', 'pay/confirmFeePay')
@lroute('POST', 'pay/unicomConfirmPayNew')
def account_pay(req):
    b = req.json[0] if isinstance(req.json, list) and req.json else req.body()
    if b.get('omsOrderId'):
        pay_order(req, b['omsOrderId'])
    else:
        req.login_user()
    fail('4022', '支付未完成')


@lroute('POST', 'pay/unicomPayNew')
def unicom_pay(req):
    req.login_user()
    return {'payOrderId': store.new_id('UP')}


@lroute('POST', 'pay/payByCMB')
def pay_by_cmb(req):
    b = req.body()
    u, o = pay_order(req, b.get('omsOrderId'))
    return {'branchId': '0025', 'coNo': '000001', 'billNo': o['orderId'][-10:], 'amount': '%.2f' % (o['payAmount'] / 100.0),
            'date': store.now_str(fmt='%Y%m%d'), 'merchantUrl': 'https://m.payment.example/cmb/notify',
            'merchantPara': o['orderId']}


@lroute('GET', 'pay/washCards')
def wash_card_income(req):
    return api_app.wash_card_income(req)


@lroute('GET', 'pay/consumeWashCards')
def wash_card_consume(req):
    return api_app.wash_card_consume(req)


@lroute('GET', 'pay/washCardAmount')
def wash_card_amount(req):
    return {'amount': req.login_user()['balance']}


@lroute('PUT', 'washingCard/active')
def wash_card_active(req):
    return api_app.activate_washing_card(req)


@route('POST', REST, 'refund/{orderId}/apply')
def refund_apply(req, orderId):
    u, o = l_order(req, orderId)
    if o['payStatus'] != '30' or o['totalStatus'] != '2':
        fail('4023', '该订单不能退款')
    o['totalStatus'] = '6'
    o['refund'] = {'acceptTime': store.now_str(), 'code': req.arg('refundCode'), 'remark': req.arg('remark'),
                   'finishedTime': store.now_str(store.now_ms() + 7 * 86400000)}
    return {'acceptTime': o['refund']['acceptTime']}


@route('GET', REST, 'refund/reason')
def refund_reasons(req):
    return CAT['refundReasons']


@route('GET', REST, 'refund/{orderId}/paid')
def refund_paid(req, orderId):
    u, o = l_order(req, orderId)
    paid = o['realPayAmount'] if o['payStatus'] == '30' else 0
    return {'paidVO': {'totalAmount': str(paid), 'detailVOs': [{'amount': str(paid), 'canRefund': paid > 0, 'payTypeDesc': '在线支付'}] if paid else []},
            'refundableVO': [{'payTypeDesc': '在线支付', 'amount': str(paid)}] if paid else []}


@route('GET', REST, 'refund/{orderId}/detail')
def refund_detail(req, orderId):
    u, o = l_order(req, orderId)
    r = o.get('refund')
    if not r:
        fail('4024', '该订单没有退款', 404)
    # flag 0: in progress, to finish by finishedTime
    finished = {'flag': '0', 'title': '退款处理中', 'finishedTime': r['finishedTime']}
    return {'acceptVO': {'acceptTime': r['acceptTime']}, 'finishedVO': finished,
            'refundableVOs': [{'payTypeDesc': '在线支付', 'amount': str(o['realPayAmount'])}]}


# ---------------------------------------------------------------- fuel card, fee treasure


def l_oil_card(u):
    c = u.get('oilCard')
    if not c:
        return None
    return {k: str(v) for k, v in c.items() if k in ('cardType', 'cardNum', 'orign', 'privilegeDesc', 'productDesc',
                                                      'lastMonthConsumeAmount', 'guaShi', 'lastCashbackAmount',
                                                      'totalCashbackAmount', 'idNumber', 'name')}


@lroute('GET', 'oil/getMyOilCardInfo')
def my_oil_card(req):
    u = req.login_user()
    c = l_oil_card(u)
    return {'possess': '1' if c else '0', 'oilCardVO': c}


@lroute('GET', 'oil/getRebateList')
@lroute('GET', 'oil/getRechargeList')
@lroute('GET', 'oil/getRefuelList')
@lroute('GET', 'oil/addList')
def oil_records(req):
    req.login_user()
    return lpage(req, [])


@lroute('GET', 'oil')
def oil_info(req):
    u = req.login_user()
    return {'principal': '0', 'rate': '0', 'lastEarning': '0', 'lastMonthEarning': '0', 'totalEarning': '0',
            'beginDate': '', 'endDate': '', 'oilCardVO': l_oil_card(u)}


USED_CODES = set()


@lroute('PUT', 'oil/rechargeWithSerialnumber')
def oil_recharge_code(req):
    # a recharge code the backend issued (catalogue oilRechargeCodes) tops up the fuel card once
    u = req.login_user()
    if not u.get('oilCard'):
        fail('4053', '您还没有绑定加油卡')
    code = req.arg('rechargeCode') or ''
    amount = CAT.get('oilRechargeCodes', {}).get(code)
    if not amount or code in USED_CODES:
        fail('4054', '充值码无效或已使用')
    USED_CODES.add(code)
    u['oilCard']['amount'] += amount
    return {'amount': amount}


@lroute('PUT', 'oil/supplyAddress')
def oil_supply_address(req):
    return api_app.oil_supply_address(req)


@lroute('GET', 'oilResource/currentOilPrice')
def oil_prices(req):
    return [{'oilType': p['oilType'], 'oilPrice': p['oilPrice'], 'oilPriceStatus': p['oilPriceStatus'],
             'doDiscount': p['doDiscount']} for p in CAT['oilPrices']]


@lroute('GET', 'oilResource/slideOilStationList')
def oil_stations(req):
    return api_app.oil_stations(req)


@lroute('GET', 'feeTreasure')
def fee_treasure(req):
    req.login_user()
    return {'principal': '0', 'rate': '0', 'lastEarning': '0', 'lastMonthEarning': '0', 'totalEarning': '0',
            'beginDate': '', 'endDate': ''}


@lroute('GET', 'feeTreasure/query')
def fee_treasure_log(req):
    req.login_user()
    return lpage(req, [])


# ---------------------------------------------------------------- black box (terminals)
# A terminal is a serial the backend issued (catalogue terminals). Readings come only from a
# device, and none reports here: the reading calls answer empty.


def bound(u, car_id):
    car = api_service.car_of(u, car_id)
    if not car.get('terminal'):
        fail('5001', '该车辆未绑定盒子')
    return car


@lroute('GET', 'terminals')
def terminals(req):
    u = req.login_user()
    return [{'terminalId': c['terminal'], '_id': c['terminal'], 'terminalCode': c['terminal'], 'automobileId': c['autoId'],
             'modelId': 1, 'autoTag': c['autoTag'], 'model': CAT['terminals'][c['terminal']]['model']}
            for c in u['cars'] if c.get('terminal')]


@lroute('PUT', 'terminals/binding')
def bind_terminal(req):
    u = req.login_user()
    car = api_service.car_of(u, req.arg('carId'))
    serial = req.arg('tmSerial') or ''
    if serial not in CAT['terminals']:
        fail('5002', '盒子序列号无效')
    if any(c.get('terminal') == serial for x in store.USERS.values() for c in x['cars']):
        fail('5003', '该盒子已被绑定')
    car['terminal'] = serial
    car.setdefault('pushConfig', {k: '1' for k in ('speedingPush', 'shakePush', 'trailerPush', 'lowpowerPush',
                                                   'maintainPush', 'dailyReportPush', 'smsPush', 'msgPush')})
    return {}


@route('GET|POST', 'root', '__test/box')
def test_box(req):
    """Test-only: issues a fresh box so each test binds its own; answers its 8-character serial and
    an 18-character box code holding it at the 4th to 11th characters."""
    serial = '2%07d' % (int(store.new_id()) % 10 ** 7)
    CAT['terminals'][serial] = {'model': 'OBD-100'}
    return {'tmSerial': serial, 'boxCode': 'OBD' + serial + '0000000'}


@lroute('PUT', 'terminals/unbinding')
def unbind_terminal(req):
    u = req.login_user()
    car = bound(u, req.arg('carId'))
    if req.arg('tmSerial') and req.arg('tmSerial') != car['terminal']:
        fail('5004', '盒子序列号不符')
    car['terminal'] = None
    return {}


@lroute('GET', 'terminals/check/{carId}')
def terminal_check(req, carId):
    bound(req.login_user(), carId)
    # no fault reported by the device: full marks
    return {'carId': carId, 'grade': 100, 'faultNumber': 0}


@lroute('GET', 'terminals/faults')
@lroute('GET', 'terminals/faults/{carId}')
@lroute('GET', 'terminals/carFaults/{carId}')
def terminal_faults(req, carId=None):
    if carId:
        bound(req.login_user(), carId)
    return []


@lroute('GET', 'terminals/carFaultDetails')
def terminal_fault_details(req):
    return {'content': []}


@lroute('GET', 'terminals/gps/{carId}')
def terminal_gps(req, carId):
    bound(req.login_user(), carId)
    fail('5005', '盒子暂无上报位置', 404)


@lroute('GET', 'terminals/obds/{carId}')
@lroute('GET|DELETE', 'terminals/trace/{carId}')
def terminal_readings(req, carId):
    # the drive record screen asks for the trace with DELETE (its setMethod(2)); it reads it all the same
    bound(req.login_user(), carId)
    return []


@lroute('GET', 'terminals/alerm/{carId}')
def terminal_alarms(req, carId):
    bound(req.login_user(), carId)
    return {'alermListVOs': [], 'content': []}


@lroute('GET', 'terminals/alerm/type/{carId}')
def terminal_alarm_types(req, carId):
    bound(req.login_user(), carId)
    return {'alermListVOs': [{'alermType': t['type'], 'alermVO': None} for t in CAT['alarmTypes']]}


@lroute('GET', 'terminals/pushConfig/{carId}')
def push_config(req, carId):
    car = bound(req.login_user(), carId)
    return dict(car['pushConfig'], carId=carId)


@lroute('PUT', 'terminals/pushConfig')
def set_push_config(req):
    b = req.body()
    car = bound(req.login_user(), b.get('carId') or req.arg('carId'))
    for k in car['pushConfig']:
        if b.get(k) is not None:
            car['pushConfig'][k] = str(b[k])
    return {}


@lroute('GET', 'terminals/health/type/{carId}')
def health_records(req, carId):
    # the car's health records (HealthRecordVO), newest first; type picks one record type
    u = req.login_user()
    car = api_service.car_of(u, carId)
    kind = req.arg('type')
    return lpage(req, [r for r in car.setdefault('health', []) if not kind or r['recordType'] == kind])


@lroute('PUT', 'terminals/health')
@lroute('DELETE', 'terminals/health')
def add_health_record(req):
    # adds a HealthRecordVO {carId, recordType, recordContent, fees, recordTime "yyyy-MM-dd"}; the
    # record screen sends it with DELETE (its setMethod(2) follows setRequestType(3)), so both
    # methods add. Times are kept as the list reads them: yyyyMMddHHmmss.
    u = req.login_user()
    b = req.body()
    car = api_service.car_of(u, b.get('carId') or req.arg('carId'))
    digits = ''.join(ch for ch in str(b.get('recordTime') or '') if ch.isdigit())
    if len(digits) < 8:
        fail('5006', '请选择操作时间')
    rec = {'carId': car['autoId'], 'recordType': b.get('recordType') or 'examination',
           'recordContent': b.get('recordContent') or '', 'fees': str(b.get('fees') or ''),
           'recordTime': (digits + '000000')[:14]}
    car.setdefault('health', []).insert(0, rec)
    car['health'].sort(key=lambda r: r['recordTime'], reverse=True)
    return rec


@lroute('GET', 'cars/{carId}/maintenanceRemind')
def maintenance_remind(req, carId):
    car = api_service.car_of(req.login_user(), carId)
    return car.get('remind') or {'currMileage': car['milage'], 'nextMaintainMileage': 0, 'nextMaintainDate': ''}


@lroute('PUT', 'cars/{carId}/maintenanceRemind')
def set_maintenance_remind(req, carId):
    car = api_service.car_of(req.login_user(), carId)
    b = req.body()
    car['remind'] = {'currMileage': int(b.get('currMileage') or car['milage']),
                     'nextMaintainMileage': int(b.get('nextMaintainMileage') or 0),
                     'nextMaintainDate': b.get('nextMaintainDate') or ''}
    car['milage'] = car['remind']['currMileage']
    return {}


@lroute('GET', 'cars/{carId}/drivingReports')
def driving_reports(req, carId):
    bound(req.login_user(), carId)
    return []


@lroute('GET', 'cars/{carId}/drivingReports/daily')
def daily_report(req, carId):
    bound(req.login_user(), carId)
    fail('5007', '暂无行车报告', 404)


@lroute('GET', 'cars/{carId}/drivingReports/last')
def last_report(req, carId):
    # the box's last trip (DrivingReportVO) and its totals of the day (DailyDrivingReportVO): the
    # replacement records no trips (drivingReports answers none), so both hold zeros. The screen's
    # parser reads each by its name.
    bound(req.login_user(), carId)
    day = req.arg('date') or store.now_str(fmt='%Y-%m-%d')
    zeros = {k: 0 for k in ('driveMiles', 'driveTime', 'accelerationNum', 'decelerationNum', 'turningNum',
                            'averageSpeed', 'maxSpeed', 'driveScore')}
    last = dict(zeros, carId=carId, dayTime=day, startTime='', stopTime='', startLonLat='', stopLonLat='')
    daily = dict(zeros, carId=carId, dayTime=day, driveNum=0)
    return {'carId': carId, 'drivingReport': last, 'dailyDrivingReport': daily}


# ---------------------------------------------------------------- questions and answers

QUESTIONS = []


def question_vo(q):
    return {'questionId': q['questionId'], 'title': q['title'], 'content': q['content'], 'createrId': q['userId'],
            'createrNickName': q['nickName'], 'createTime': q['createTime'], 'carBrand': q['car']['brandName'],
            'carFactory': q['car']['factoryName'], 'carSeries': q['car']['seriesName'], 'answerNum': len(q['answers']),
            'carSeriesVO': dict(q['car'])}


@lroute('POST', 'questions/add')
def ask(req):
    # a QuestionVO: title, content and the car it is about (carSeriesVO)
    u = req.login_user()
    b = req.body()
    title = (b.get('title') or '').strip()
    if not title:
        fail('6001', '请输入问题')
    car = b.get('carSeriesVO') if isinstance(b.get('carSeriesVO'), dict) else {}
    q = {'questionId': store.new_id(), 'title': title, 'content': b.get('content') or '',
         'userId': u['userId'], 'nickName': u['nickName'], 'createTime': store.now_str(),
         'car': {k: car.get(k) or '' for k in ('brandId', 'brandName', 'factoryId', 'factoryName', 'seriesId', 'seriesName')},
         'answers': []}
    QUESTIONS.insert(0, q)
    return question_vo(q)


@lroute('POST', 'questions/keys/query')
def question_keys(req):
    # a QuestionQueryKeysVO {"keys": [...]}: the questions holding every key, a page of them
    keys = [k for k in (req.json or {}).get('keys') or [] if k] if isinstance(req.json, dict) else []
    found = [q for q in QUESTIONS if keys and all(k in q['title'] + q['content'] for k in keys)]
    return lpage(req, [question_vo(q) for q in found])


@lroute('GET', 'hotquestions/query')
def hot_questions(req):
    return lpage(req, [question_vo(q) for q in sorted(QUESTIONS, key=lambda q: -len(q['answers']))])


@lroute('GET', 'myQuestions/query')
def my_questions(req):
    u = req.login_user()
    return lpage(req, [question_vo(q) for q in QUESTIONS if q['userId'] == u['userId']])


@lroute('POST', 'carModelsQuestions/query')
def car_model_questions(req):
    # the body is a car (CarContentBean): the questions about its brand, factory and series
    b = req.body()
    want = {'brandName': b.get('brandName') or b.get('carBrand'), 'factoryName': b.get('factoryName') or b.get('carFactory'),
            'seriesName': b.get('seriesName') or b.get('carSeries')}
    return lpage(req, [question_vo(q) for q in QUESTIONS if all(not v or q['car'][k] == v for k, v in want.items())])


def question(qid):
    q = store.find(QUESTIONS, 'questionId', qid)
    if not q:
        fail('6002', '问题不存在', 404)
    return q


@lroute('GET', 'answers/query')
def answers(req):
    # a page of the question's answers: {answers, totalPages}
    q = question(req.arg('questionId'))
    p = store.page(q['answers'], req.int_arg('page'), req.int_arg('size', 15))
    return dict(question_vo(q), answers=p['content'], totalPages=p['totalPages'])


@lroute('POST', 'answers/add')
def answer(req):
    u = req.login_user()
    b = req.body()
    q = question(b.get('questionId') or req.arg('questionId'))
    if not b.get('content'):
        fail('6003', '请输入回答')
    a = {'answerId': store.new_id(), 'questionId': q['questionId'], 'content': b['content'], 'userId': u['userId'],
         'nickName': u['nickName'], 'createTime': store.now_str(), 'type': '0'}
    q['answers'].append(a)
    return a


@lroute('POST', 'answerType/update')
def answer_type(req):
    u = req.login_user()
    b = req.body()
    for q in QUESTIONS:
        a = store.find(q['answers'], 'answerId', b.get('answerId') or req.arg('answerId'))
        if a:
            if q['userId'] != u['userId']:
                fail('6004', '只有提问者可以采纳回答')
            a['type'] = str(b.get('type') or req.arg('type') or '1')
            return {}
    fail('6005', '回答不存在', 404)


# ---------------------------------------------------------------- discover (articles)


def cms_catalog(cid):
    c = store.find(CAT['articles']['catalogs'], 'catalogId', cid) or {}
    return {'cataLogId': c.get('catalogId', ''), 'catalogName': c.get('catalogName', ''), 'id': c.get('catalogId', '')}


def cms_vo(a):
    cat = cms_catalog(a['catalogId'])
    return {'id': a['contentId'], 'titleId': a['contentId'], 'contentTitle': a['title'], 'contentSrc': a['contentSrc'],
            'contentPictureSrc': [a['contentPictureSrc']], 'cataLogId': a['catalogId'], 'catalogName': cat['catalogName'],
            'cmsCatalogInfoVO': cat, 'uploadDate': a['createTime'], 'urlList': a['contentSrc'], 'collect': False,
            'isRead': '0', 'isLike': '0'}


@lroute('GET', 'catalogInfos/query')
def cms_catalogs(req):
    return lpage(req, [cms_catalog(c['catalogId']) for c in CAT['articles']['catalogs']])


@lroute('GET', 'cmsBaseInfos/newTitles/query')
def cms_new(req):
    items = sorted(CAT['articles']['items'], key=lambda a: a['createTime'], reverse=True)
    return lpage(req, [cms_vo(a) for a in items])


@lroute('GET', 'cmsBaseInfos/catalog/query')
def cms_by_catalog(req):
    cid = req.arg('cataLogId', 'catalogId', 'id')
    return lpage(req, [cms_vo(a) for a in CAT['articles']['items'] if not cid or a['catalogId'] == cid])


@lroute('GET', 'cmsContent/miji/query')
def cms_miji(req):
    out = []
    for c in CAT['articles']['catalogs']:
        out.append({'cmsCatalogInfoVO': cms_catalog(c['catalogId']),
                    'cmsBaseInfoVOs': [cms_vo(a) for a in CAT['articles']['items'] if a['catalogId'] == c['catalogId']]})
    return lpage(req, out)


# ---------------------------------------------------------------- goods orders in the older program's shape


def mall_order(o):
    return {'orderId': o['orderId'], 'orderTime': o['createDate'], 'payTime': o.get('payTime', ''),
            'payStatus': str(o['payStatus']), 'totalStatus': str(o['totalStatus']), 'payType': '',
            'deliveryCost': o['deliveryCost'], 'realPay': o['realPayAmount'], 'evaluation': o['evaluated'],
            'logisticsCode': '', 'logisticsCompanyCode': '',
            'orderVOs': [{'commodityId': l['commodityId'], 'commodityName': l['commodityName'], 'commodityPic': l['commodityPic'],
                          'quantity': l['quantity'], 'unitPrice': l['unitPrice'], 'originalPrice': l['originalPrice'],
                          'shopId': l['shopId'], 'shopName': api_app.shop(l['shopId'])['name'],
                          'skuId': l['commodityId'] + '-1', 'lineitemId': o['orderId'], 'status': str(o['totalStatus']),
                          'isPackage': '0', 'clientRemark': '', 'commodityCategoryId': '', 'childVOs': [],
                          'refundable': o['payStatus'] == 30, 'vouchersDTOs': []} for l in o['lines']]}


@route('GET', REST, 'mallOrders')
def mall_orders(req):
    u = req.login_user()
    want = api_app.GOODS_FILTERS.get(req.int_arg('orderStatus', 0))
    kind = req.int_arg('commodityType', 0)
    return lpage(req, [mall_order(o) for o in store.user_orders(u) if o.get('kind') == 'goods'
                       and (not kind or o['commodityType'] == kind) and (want is None or o['totalStatus'] in want)])


@route('GET', REST, 'mallOrders/{orderId}')
def mall_order_detail(req, orderId):
    u, o = api_app.goods_order(req, orderId)
    vo = mall_order(o)
    vo.update({'deliveryType': str(o['deliveryType']), 'payAmount': str(o['payAmount']), 'saleAmount': str(o['saleAmount']),
               'realPayAmount': str(o['realPayAmount']), 'discountVOs': [{'name': d['name'], 'amount': d['amount']} for d in o['discounts']],
               'contactOrderVO': o['contact'], 'invoiceOrderVO': o['invoice']})
    return vo


@route('GET', REST, 'logistics')
def logistics(req):
    # no carrier answers here: a parcel number is looked up and nothing is known of it yet
    req.login_user()
    if not req.arg('logisticsCode'):
        fail('4090', '请输入运单号')
    return {'status': 0, 'message': 0, 'mailNo': req.arg('logisticsCode'), 'expSpellName': req.arg('logisticsCompanyCode') or '',
            'expTextName': '', 'data': [], 'tel': '', 'ord': '', 'errCode': '0', 'html': '', 'cache': 0, 'update': 0}


@route('POST', REST, 'users/recommender')
def recommender(req):
    # the code of the member who recommended this user: another user's invite code
    req.query.setdefault('code', req.arg('code', 'recommender') or '')
    return api_app.submit_invite_code(req)
