"""Stands in for the newest program's servers: the portal (sign-up, SMS codes, log-in), the app
API (HuijiaApi, under /api/v3/app/rest/) and the service API (ApiService, under
/api/v3/fuser/rest/), plus HTTP DNS and the update check.

Success answers are the bean itself as JSON with status 200; errors are status 400 with
{"code", "message"} (ApiCallback reads them as CodeMessage); a call that needs a session and has
none gets 401 with code 010006. The portal's log-in calls answer a CodeMessage with status 200.
"""
import hashlib
import json
import urllib.parse

import store
from store import CAT
from server import route, fail, Raw, html_page

APP, FUSER, PORTAL, V3, ROOT = 'app', 'fuser', 'portal', 'v3', 'root'


def ok_code(message='成功', val=None):
    return {'code': '0000', 'message': message, 'val': val}


# ---------------------------------------------------------------- HTTP DNS, update, tests


@route('GET', ROOT, 'd')
def http_dns(req):
    # every host the app asks for lives on this machine
    return Raw('127.0.0.1,600')


@route('GET|POST', FUSER, 'a/getAndroidNewVersion')
def new_version(req):
    v = CAT['appVersion']
    # no newer version than the one installed
    return {'update': 'No', 'new_version': v['versionName'], 'versionName': v['versionName'],
            'versionCode': v['versionCode'], 'apk_file_url': '', 'update_log': '', 'constraint': False}


@route('GET|POST', ROOT, '__test/sms')
def test_sms(req):
    """Test-only: the SMS code last sent to a phone (tests read it instead of a handset)."""
    s = store.SMS.get(req.arg('phone') or '')
    if not s:
        fail('404', '没有发给该手机的验证码', 404)
    return {'phone': req.arg('phone'), 'code': s['code'], 'type': s['type']}


@route('GET|POST', ROOT, '__test/graphCode')
def test_graph_code(req):
    """Test-only: the picture code last issued."""
    return {'code': GRAPH.get('last')}


@route('GET|POST', ROOT, '__test/pay')
def test_pay(req):
    """Test-only: marks an order paid. Nothing else in the server ever does."""
    o = store.ORDERS.get(req.arg('orderId') or '')
    if not o:
        fail('404', '订单不存在', 404)
    import api_service
    api_service.mark_paid(o)
    return {'orderId': o['orderId'], 'status': o['status']}


@route('GET|POST', ROOT, '__test/card')
def test_card(req):
    """Test-only: issues a fresh card (kind wash|rescue, times, amount in fen) so each test binds its own;
    answers its number and password. kind oilcode issues a fuel card recharge code (amount in fen)
    instead, answered as its number."""
    n = int(store.new_id()) % 10 ** 8
    if req.arg('kind') == 'oilcode':
        code = 'RC%010d' % n
        CAT.setdefault('oilRechargeCodes', {})[code] = int(req.arg('amount') or 10000)
        return {'cardNumber': code, 'rechargeCode': code}
    number, password = '87%014d' % n, '3%05d' % (n % 10 ** 5)
    CAT.setdefault('issuedCards', {})[number] = {
        'password': password, 'kind': req.arg('kind') or 'wash', 'name': req.arg('name') or '洗车卡',
        'times': int(req.arg('times') or 10), 'amount': int(req.arg('amount') or 0)}
    return {'cardNumber': number, 'password': password}


@route('GET', ROOT, '__server/dir')
def server_dir(req):
    return Raw(store.SERVER_DIR)


# ---------------------------------------------------------------- codes: SMS and picture codes

GRAPH = {}


def graph_image(req):
    s = req.session or store.new_session()
    req._session = s
    code = '%04d' % (int(hashlib.md5(s['token'].encode() + str(store.now_ms()).encode()).hexdigest(), 16) % 10000)
    s['graphCode'] = code
    GRAPH['last'] = code
    store.log('图形验证码 会话 %s: %s' % (s['token'][:8], code))
    return Raw(store.png(80, 30, (220, 220, 200)), 'image/png')


def graph_ok(req, code):
    """True when code is the picture code this client was shown; a code serves once."""
    s = req.session or {}
    want = s.get('graphCode') or GRAPH.get('last')
    if not code or code != want:
        return False
    s.pop('graphCode', None)
    if GRAPH.get('last') == code:
        GRAPH.pop('last')
    return True


@route('GET', PORTAL, 'outward/getGraphCode')
@route('GET', PORTAL, 'rest/getGraphCode')
@route('GET', PORTAL, 'verifycode')
@route('GET', APP, 'a/graphCode')
def graph_code(req):
    return graph_image(req)


@route('POST', APP, 'a/graphCode/check')
def graph_code_check(req):
    if not graph_ok(req, req.arg('checkCode')):
        fail('2002', '图形验证码错误')
    return {}


def send_sms(req, phone, type_, graph):
    """Sends an SMS code: type 1 sign-up, 2 password reset, 6 log-in by code, others as named.
    Codes: 2001 bad phone, 2003 a picture code is needed (a repeated send within ten minutes),
    2004 phone not registered, 2005 a code went out less than a minute ago (it still holds),
    2007 phone already registered."""
    if not phone or len(phone) != 11 or not phone.isdigit():
        fail('2001', '请输入正确的手机号')
    registered = store.user_by_phone(phone) is not None
    if type_ == '1' and registered:
        fail('2007', '该手机号已注册')
    if type_ == '2' and not registered:
        fail('2004', '该手机号未注册')
    last = store.SMS.get(phone)
    if last and store.time.time() - last['at'] < 60:
        fail('2005', '验证码已发送，请稍后再试')
    if last and store.time.time() - last['at'] < 600 and not graph_ok(req, graph):
        fail('2003', '请输入图形验证码')
    store.issue_sms(phone, type_)
    return {}


@route('POST', PORTAL, 'outward/sendSmsCode')
def portal_send_sms(req):
    return send_sms(req, req.arg('phone'), req.arg('verificationCodeType', default='0'), req.arg('graphCode'))


@route('GET', APP, 'a/checkCode')
def app_send_sms(req):
    return send_sms(req, req.arg('phone'), req.arg('type', default='0'), req.arg('graphCode'))


@route('POST', PORTAL, 'outward/validateSmsCode')
def portal_validate_sms(req):
    phone = req.arg('phone')
    code = req.arg('verificationCode', 'gvcCode')
    if not store.check_sms(phone, code, consume=True):
        fail('2002', '验证码错误或已过期')
    # a one-time code that stands for the checked SMS code in the next call
    return {'phone': phone, 'result': 'success', 'newVerifyCode': store.verified_token(phone)}


@route('POST', APP, 'a/checkCode/check')
def app_check_code(req):
    phone = req.arg('phone')
    if not store.check_sms(phone, req.arg('checkCode'), consume=False):
        fail('2002', '验证码错误或已过期')
    # result: a one-time code that stands for the checked SMS code in the next call
    return {'result': store.verified_token(phone), 'phone': phone}


@route('GET', APP, 'a/phoneisRegistered')
def phone_registered(req):
    return {'phoneisRegistered': store.user_by_phone(req.arg('phone')) is not None}


# ---------------------------------------------------------------- sign-up, log-in, log-out


def user_json(u):
    """The User bean the log-in calls answer."""
    return {'userId': u['userId'], 'phone': u['phone'], 'nickName': u['nickName'], 'loginName': u['phone']}


def start_session(req, u):
    s = req.session
    if s is None or s.get('userId') not in (None, u['userId']):
        s = store.new_session(u)
    s['userId'] = u['userId']
    s['new'] = True
    req._session = s
    u['failedLogins'] = 0
    return s


@route('POST', PORTAL, 'outward/userRegist')
def register(req):
    phone = req.arg('phone')
    body = req.body()
    if store.user_by_phone(phone):
        fail('2007', '该手机号已注册')
    if not store.use_verified(phone, req.arg('verificationCode')):
        fail('2002', '验证码错误或已过期')
    u = store.create_user(phone, body.get('password'), body.get('alias') or body.get('nickName'))
    u['registerSource'] = req.arg('registerSource')
    return {'userId': u['userId'], 'phone': phone, 'loginName': phone, 'alias': u['nickName']}


@route('POST', PORTAL, 'outward/preservedDeviceIdAndSouce')
def save_device_source(req):
    store.log('设备 %s 来源 %s' % (req.arg('deviceId'), req.arg('registerSource')))
    return {}


@route('GET', PORTAL, 'outward/getLoginTicket')
def login_ticket(req):
    lt = 'LT-%d-%s' % (store.now_ms(), store.new_id())
    store.TICKETS[lt] = store.now_ms()
    return ok_code('成功', lt)


def do_login(req, name, password, mode='1', lt=None, sms=None, captcha=None):
    """Log-in by password (mode 1) or SMS code (mode 2). Answers a CodeMessage."""
    if mode == '2':
        if lt is not None and lt not in store.TICKETS:
            return {'code': '010004', 'message': '登录凭证已失效，请重试'}
        if lt:
            store.TICKETS.pop(lt, None)
        if not store.use_verified(name, sms):
            return {'code': '010003', 'message': '验证码错误或已过期'}
        u = store.user_by_phone(name) or store.create_user(name, '')
    else:
        u = store.user_by_phone(name)
        if u is None:
            return {'code': '010003', 'message': '用户名或密码错误'}
        if u['failedLogins'] >= 3 and not graph_ok(req, captcha):
            return {'code': '010012', 'message': '请输入图形验证码'}
        if not password or password != u['password']:
            u['failedLogins'] += 1
            return {'code': '010003', 'message': '用户名或密码错误'}
    start_session(req, u)
    store.log('登录 %s (%s)' % (u['phone'], '验证码' if mode == '2' else '密码'))
    return ok_code('登录成功', u['userId'])


def login_from(req):
    b = req.body()

    def g(*names):
        for n in names:
            if b.get(n) not in (None, ''):
                return str(b[n])
        return req.arg(*names)
    mode = g('loginModeType') or '1'
    name = g('cellphone', 'username', 'loginName', 'phone', 'userName') if mode == '2' else \
        g('username', 'loginName', 'phone', 'cellphone', 'userName')
    return do_login(req, name, g('password'), mode, g('lt'), g('phoneVeriCode', 'verificationCode', 'password'),
                    g('authcode', 'captcha', 'checkCode', 'graphCode'))


@route('POST|GET', V3, 'login')
def portal_login(req):
    return login_from(req)


@route('POST', PORTAL, 'loginRemote')
def portal_login_remote(req):
    return login_from(req)


@route('GET', PORTAL, 'logoutRemote')
def logout_remote(req):
    s = req.session
    if s:
        s['userId'] = None
    return {}


@route('POST', APP, 'v/login/after')
def login_after(req):
    u = req.login_user()
    u['clientId'] = req.arg('clientId')
    return user_json(u)


@route('POST', FUSER, 'v/logout/before')
def logout_before(req):
    u = req.user()
    if u:
        u['clientId'] = None
    return {}


# ---------------------------------------------------------------- passwords and profile


@route('POST', PORTAL, 'rest/userInfo/modifyPassword')
def portal_modify_password(req):
    u = req.login_user()
    if req.arg('oldPassword') != u['password']:
        fail('2006', '原密码错误')
    u['password'] = req.arg('newPassword')
    return {}


@route('POST', PORTAL, 'outward/resetPassword')
def portal_reset_password(req):
    phone = req.arg('phone')
    u = store.user_by_phone(phone)
    if u is None:
        fail('2004', '该手机号未注册')
    if not store.use_verified(phone, req.arg('verificationCode')):
        fail('2002', '验证码错误或已过期')
    u['password'] = req.arg('password')
    store.end_sessions(u['userId'])
    return {'result': 'success'}


@route('POST', PORTAL, 'rest/userInfo/modifyNickname')
def portal_nickname(req):
    u = req.login_user()
    u['nickName'] = req.arg('nickname') or u['nickName']
    return {}


@route('POST', PORTAL, 'rest/phone/verify')
def portal_phone_verify(req):
    u = req.login_user()
    new = req.arg('newPhone')
    if req.arg('oldPhone') != u['phone']:
        fail('2008', '原手机号不正确')
    if store.user_by_phone(new):
        fail('2007', '该手机号已注册')
    return send_sms(req, new, '3', req.arg('graphCode'))


@route('POST', PORTAL, 'rest/phone/change')
def portal_phone_change(req):
    u = req.login_user()
    new = req.arg('newPhone')
    if req.arg('oldPhone') != u['phone']:
        fail('2008', '原手机号不正确')
    if not store.use_verified(new, req.arg('verificationCode')):
        fail('2002', '验证码错误或已过期')
    del store.PHONES[u['phone']]
    u['phone'] = u['loginName'] = new
    store.PHONES[new] = u['userId']
    return {}


@route('PUT', APP, 'v/account/initPassword')
def init_password(req):
    u = req.login_user()
    if not store.use_verified(u['phone'], req.arg('checkCode')):
        fail('2002', '验证码错误或已过期')
    u['payPassword'] = req.arg('password')
    return {}


@route('PUT', APP, 'v/account/restPassword')
def rest_password(req):
    return init_password(req)


@route('PUT', APP, 'v/account/changePassword')
def change_password(req):
    u = req.login_user()
    if req.arg('oldPwd') != u.get('payPassword'):
        fail('2006', '原支付密码错误')
    u['payPassword'] = req.arg('newPwd')
    return {}


@route('POST', APP, 'v/user/pictures')
def upload_picture(req):
    u = req.login_user()
    f = next(iter(req.files.values()), None)
    if not f or not f['data']:
        fail('2010', '请选择图片')
    u['icon'] = 'https://static.example/avatar/%s.png' % u['userId']
    return {}


MEMBER_LEVELS = [
    {'id': 0, 'name': '普通用户', 'level': 0},
    {'id': 1, 'name': '黄金会员', 'level': 1},
    {'id': 2, 'name': '铂金会员', 'level': 2},
]


def member_level(n):
    m = dict(MEMBER_LEVELS[min(n, 2)])
    m.update({'icon': 'https://static.example/img/level%d.png' % m['level'], 'salePrice': 0, 'originPrice': 0,
              'memberDesc': m['name'], 'memberUpgradeDesc': '', 'memberUrl': '', 'recommendUrl': 'https://m.roadly.example/vip/open.html', 'term': 365,
              'recommendLevel': m['level'] + 1 if m['level'] < 2 else 2})
    return m


def default_car(u):
    for c in u['cars']:
        if c['isDefault']:
            return c
    return u['cars'][0] if u['cars'] else None


def user_vo(u):
    car = default_car(u)
    usable = [c for c in u['coupons'] if c['status'] == 0]
    vo = {
        'userId': u['userId'], 'phone': u['phone'], 'nickName': u['nickName'], 'memberName': u['nickName'],
        'orderName': u['nickName'], 'sex': u['sex'], 'icon': u['icon'],
        'memberLevel': member_level(u['memberLevel']), 'recommendMemberLevel': member_level(u['memberLevel'] + 1),
        'level': str(u['memberLevel']), 'previousLevel': '', 'nextLevel': '', 'exp': u['exp'],
        'nextExp': 1000, 'previousExp': 0, 'memberEffective': u['memberLevel'] > 0,
        'point': str(u['point']), 'coin': u['coin'], 'totalHuiJiaCoin': u['coin'], 'coinNotTX': '0',
        'redPacketAmount': str(sum(c.get('amount', 0) for c in usable)),
        'inviteCodeUsed': bool(u.get('inviteCode')), 'bankCardNum': len(u['bankCards']),
        'exchangeCouponNum': '0', 'couponNum': len(usable), 'rescuecardNum': len(u['rescueCards']),
        'commodityCount': len(u['favCommodities']), 'shopCount': len(u['favShops']), 'vipCount': 0,
        'isBindWeChat': 1 if u.get('weixin') else 0,
        'washcardCalcTimesNum': 0, 'washCardBalance': u['balance'], 'washCarCouponNum': len(usable),
        'wcwCalcTimesNum': 0, 'wcwCouponNum': len(usable), 'havePayKey': bool(u.get('payPassword')),
        'hasSetMeal': False, 'hasFreeRescue': False, 'hasCncp': False, 'hasFeeAccount': u['balance'] > 0,
        'hasHui': False, 'hasWashCard': bool(u['washCards']),
    }
    if car:
        vo.update({'memberLicensePlateNumber': car['autoTag'], 'autoTag': car['autoTag'],
                   'memberCarBrand': car['brand'], 'memberCarModel': car['modelName'], 'autoPic': car['imagePath'],
                   'autoColor': car['color'], 'autoBrand': car['brand'], 'autoModelName': car['modelName'],
                   'autoSaleName': car['saleName'], 'autoCarId': car['autoId'], 'autoId': car['autoId'],
                   'autoImagePath': car['imagePath'], 'autoColorId': car['colorId'],
                   'autoStandardCarId': car['standardCarId'], 'autoVinCode': car['vinCode'],
                   'autoEngineCode': car['engineCode'], 'autoRoadTime': car['roadTime'],
                   'autoIfHaveCard': car['ifHaveCard'], 'autoInsuranceName': car['insuranceCompany'],
                   'autoInsuranceCompanyId': car['insuranceCompanyId'], 'autoInsuranceDeadTime': car['insuranceDeadTime']})
    return vo


@route('GET', APP, 'v/users')
def get_user(req):
    return user_vo(req.login_user())


# ---------------------------------------------------------------- home: menus, banners, status


def menu(location):
    m = CAT['menus'].get(str(location))
    if not m:
        return {'rowHeight': 0, 'rows': []}
    m = json.loads(json.dumps(m))
    for r, row in enumerate(m['rows']):
        for n, cell in enumerate(row['cells']):
            cell.setdefault('rowNo', r)
            cell.setdefault('cellNo', n)
            for k in ('menuSubtitle', 'menuPic', 'gotoUrl', 'gotoClass', 'gotoMethod', 'mark'):
                cell.setdefault(k, '')
            cell.setdefault('cellWeight', 1)
            cell.setdefault('rowWeight', 1)
            cell.setdefault('needLogin', False)
    return m


def menu_version(*locations):
    return hashlib.md5(json.dumps([CAT['menus'].get(str(l)) for l in locations], sort_keys=True).encode()).hexdigest()[:8]


def home_version():
    # the home floors with their menus (the home page reloads its floors when menu1Version changes)
    return hashlib.md5(json.dumps([CAT['floors'], menu_version('11', *[f['menu'] for f in CAT['floors']])],
                                  sort_keys=True).encode()).hexdigest()[:8]


@route('GET', APP, 'a/menus/versions')
def menu_versions(req):
    return {'menu1Version': home_version(), 'menu2Version': menu_version('12'),
            'menu3Version': menu_version('13'), 'menu4Version': menu_version('14'),
            'menu5Version': menu_version('15'), 'menu6Version': menu_version('81'),
            'urlVersion': menu_version('31'), 'homeVersion': home_version(), 'nowDate': store.now_ms()}


@route('GET', APP, 'a/menus')
def app_menus(req):
    return menu(req.arg('location'))


@route('GET', APP, 'a/menus/withPage')
def app_menus_page(req):
    m = menu(req.arg('location'))
    return store.page([{'rowHeight': m['rowHeight'], 'rows': [r]} for r in m['rows']],
                      req.int_arg('page'), req.int_arg('size', 10))


@route('GET', APP, 'a/new/menus')
def floor_menus(req):
    out = []
    for f in CAT['floors']:
        fl = {k: v for k, v in f.items() if k != 'menu'}
        for k, d in (('subTitle', ''), ('hasMore', False), ('moreGotoType', ''), ('hasMoreUrl', ''),
                     ('maxCell', 4), ('maxRow', 2)):
            fl.setdefault(k, d)
        fl['appMenuVO'] = menu(f['menu'])
        out.append(fl)
    return out


@route('GET', ROOT, '{folder}/{name}.html')
def menu_page(req, folder, name):
    # the web pages that menu cells and member news link to (their gotoUrl or url, query aside): a page
    # with the cell's title and subtitle, or with the news title and its date
    pages = [(cell.get('gotoUrl') or '', cell['menuTitle'], cell.get('menuSubtitle', ''))
             for m in CAT['menus'].values() for row in m['rows'] for cell in row['cells']]
    pages += [(a['url'], a['title'], a['cdate']) for a in CAT['advisories']]
    for url, title, text in pages:
        u = urllib.parse.urlsplit(url)
        if u.hostname == req.host and u.path == req.path:
            return html_page(title, text)
    fail('404', '页面不存在', 404)


@route('GET', APP, 'getBuoy')
def buoys(req):
    city = req.arg('buoyId')
    return [b for b in CAT['buoys'] if not city or b['buoyId'] == city]


@route('GET', FUSER, 'a/cities')
def smxc_cities(req):
    return [{'cityId': c['cityId'], 'cityName': c['cityName']} for c in CAT['cities']]


@route('GET', APP, 'a/area/city')
def area_cities(req):
    groups = {}
    for c in CAT['cities']:
        groups.setdefault(c['initial'], []).append({'governmentCode': c['cityId'], 'areaName': c['cityName']})
    hot = [{'governmentCode': c['cityId'], 'areaName': c['cityName']} for c in CAT['cities'] if c['hot']]
    return [{'initial': 'hotCity', 'cityList': hot}] + [{'initial': k, 'cityList': v} for k, v in sorted(groups.items())]


@route('GET', FUSER, 'a/open/city')
def open_areas(req):
    # the city's open areas in groups by initial, the hot ones first as the group "district"
    import api_service
    c = api_service.city_of(req.arg('cityCode') or '320100')
    if not c:
        return []

    def area(a):
        return {'addressName': a['areaName'], 'areaCode': a['areaCode'], 'detailsAddress': c['cityName'] + a['areaName'],
                'initial': a['pinyin'][0].upper(), 'pinyin': a['pinyin']}
    groups = [{'initial': 'district', 'areaList': [area(a) for a in c['areas'] if a['hot']]}]
    for a in sorted(c['areas'], key=lambda a: a['pinyin']):
        g = store.find(groups, 'initial', a['pinyin'][0].upper())
        if g is None:
            g = {'initial': a['pinyin'][0].upper(), 'areaList': []}
            groups.append(g)
        g['areaList'].append(area(a))
    return groups


@route('GET', FUSER, 'a/customServiceGroup/queryList')
def service_groups(req):
    return CAT['serviceGroups']


@route('GET', FUSER, 'a/AppointmentTimeWithCity')
@route('GET', FUSER, 'a/AppointmentTime')
def appointment_time(req):
    return CAT['appointmentTime']


@route('GET', FUSER, 'a/queryWeather')
def query_weather(req):
    w = CAT['weather']
    return {k: w[k] for k in ('temp', 'typeIdStr', 'levelIdStr', 'airStr', 'airWarnning', 'washCarType',
                              'washCarTypeStr', 'weatherPicUrl')}


@route('GET', APP, 'a/weather/{areaCode}')
def app_weather(req, areaCode):
    w = CAT['weather']
    return {'temperature': w['temp'], 'desc': w['desc'], 'content': w['washCarTypeStr'], 'quality': w['quality'],
            'carWashIndex': w['carWashIndex'], 'minTemprature': w['minTemprature'],
            'maxTemprature': w['maxTemprature'], 'areaCode': areaCode}


@route('GET', FUSER, 'a/queryMemberAdvisory')
def advisories(req):
    return store.page(CAT['advisories'], req.int_arg('page'), req.int_arg('size', 10))


@route('GET', APP, 'message/unread')
def unread(req):
    u = req.user()
    n = len([m for m in u['messages'] if m['status'] == '2003']) if u else 0
    return {'flag': n > 0, 'unreadNum': n, 'unreadDiscountNum': 0}
