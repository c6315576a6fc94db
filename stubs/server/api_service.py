"""Stands in for the newest program's service servers: cars, addresses, the door-to-door service
products (car wash, upkeep), their orders, evaluations, payment (always answered as not paid),
red packets and coupons, under /api/v3/fuser/rest/ (ApiService) and the car calls of
/api/v3/app/rest/ (HuijiaApi). Same wire format as api_huijia.py.
"""
import math

import store
from store import CAT
from server import route, fail, Raw, html_page

APP, FUSER = 'app', 'fuser'


# ---------------------------------------------------------------- car models (catalogue)


def brand(bid):
    for b in CAT['carBrands']:
        if b['id'] == bid:
            return b
    fail('3001', '品牌不存在', 404)


def series(sid):
    for b in CAT['carBrands']:
        for s in b['series']:
            if s['id'] == sid:
                return b, s
    fail('3002', '车系不存在', 404)


def sale_model(sale_id):
    """brand, series, displacement, year and sale name of a standard car id."""
    for b in CAT['carBrands']:
        for s in b['series']:
            for d in s['displacements']:
                for y in d['years']:
                    for n in y['sales']:
                        if n['id'] == sale_id:
                            return b, s, d, y, n
    return None


@route('GET', FUSER, 'a/getCarBrandsList')
def car_brands(req):
    return {'data': [{'id': b['id'], 'name': b['name'], 'py': b['py'], 'logo': b['logo']} for b in CAT['carBrands']]}


@route('GET', APP, 'a/auto/hotbrand')
def hot_brands(req):
    return [{'brandId': b['id'], 'brandName': b['name'], 'imagePath': b['logo']} for b in CAT['carBrands'] if b['hot']]


@route('GET', APP, 'a/auto/brand')
def auto_brands(req):
    groups = {}
    for b in CAT['carBrands']:
        groups.setdefault(b['py'], []).append({'brandId': b['id'], 'brandName': b['name'], 'imagePath': b['logo'],
                                               'id': b['id'], 'name': b['name'], 'logo': b['logo']})
    return [{'initial': k, 'letter': k, 'brands': v, 'brandList': v} for k, v in sorted(groups.items())]


@route('GET', APP, 'a/auto/brands')
def auto_brand_series(req):
    # DesignSerVO lists {attribute, id, autoInfo} for the car model pages, one level per id:
    # a brand id gives its factories with their series, a series id its displacements with their
    # sale names, a sale name id its model years
    cid = req.arg('id')
    b = next((x for x in CAT['carBrands'] if x['id'] == cid), None)
    if b:
        facs = {}
        for s in b['series']:
            facs.setdefault(s['factory'], []).append({'attribute': s['name'], 'id': s['id'], 'autoInfo': []})
        return [{'attribute': f, 'id': b['id'] + '-' + str(i), 'autoInfo': v} for i, (f, v) in enumerate(facs.items())]
    m = sale_model(cid)
    if m:
        b, s, d, y, n = m
        return [{'attribute': y['year'], 'id': n['id'] + '-' + y['year'],
                 'autoInfo': [{'attribute': n['sale_name'], 'id': n['id'], 'autoInfo': []}]}]
    b, s = series(cid)
    return [{'attribute': d['name'], 'id': d['id'],
             'autoInfo': [{'attribute': n['sale_name'], 'id': n['id'], 'autoInfo': []} for y in d['years'] for n in y['sales']]}
            for d in s['displacements']]


@route('GET', FUSER, 'a/getCarSeriesListByBrandId/{brandId}')
def car_series(req, brandId):
    return {'data': [{'id': s['id'], 'name': s['name'], 'factory': s['factory']} for s in brand(brandId)['series']]}


@route('GET', FUSER, 'a/getCarDisplacementListBySeriesId/{seriesId}')
def car_displacements(req, seriesId):
    return {'data': [{'id': d['id'], 'name': d['name']} for d in series(seriesId)[1]['displacements']]}


def displacement(sid, did):
    for d in series(sid)[1]['displacements']:
        if d['id'] == did:
            return d
    fail('3003', '排量不存在', 404)


@route('GET', FUSER, 'a/getCarProductiveYearList/{seriesId}/{displacementId}')
def car_years(req, seriesId, displacementId):
    return {'data': [{'year': y['year'], 'id': y['year']} for y in displacement(seriesId, displacementId)['years']]}


@route('GET', FUSER, 'a/getCarSalesNameList/{seriesId}/{displacementId}/{year}')
def car_sale_names(req, seriesId, displacementId, year):
    for y in displacement(seriesId, displacementId)['years']:
        if y['year'] == year:
            return {'data': [dict(n) for n in y['sales']]}
    return {'data': []}


# ---------------------------------------------------------------- the user's cars


def color_name(color_id, name=None):
    colors = CAT['carColors']
    try:
        return colors[int(color_id) - 1]
    except (TypeError, ValueError, IndexError):
        return name or ''


def set_model(car, sale_id, brand_id=None, logo=None):
    m = sale_model(sale_id) if sale_id else None
    if m:
        b, s, d, y, n = m
        car.update({'standardCarId': n['id'], 'saleName': n['sale_name'], 'brandId': b['id'], 'brand': b['name'],
                    'seriesId': s['id'], 'modelName': s['name'], 'factory': s['factory'],
                    'displacementId': d['id'], 'displacement': d['name'], 'year': y['year'],
                    'imagePath': logo or b['logo']})
    elif brand_id:
        b = brand(brand_id)
        car.update({'brandId': b['id'], 'brand': b['name'], 'imagePath': logo or b['logo']})


def check_plate(u, plate, except_id=None):
    plate = (plate or '').strip().upper()
    if len(plate) not in (7, 8):
        fail('3010', '请输入正确车牌号')
    for c in u['cars']:
        if c['autoTag'] == plate and c['autoId'] != except_id:
            fail('3011', '该车牌已添加')
    return plate


def new_car(u, plate, sale_id=None, brand_id=None, color_id=None, color=None, logo=None, default=False):
    car = {'autoId': store.new_id(), 'autoTag': check_plate(u, plate), 'standardCarId': '', 'saleName': '',
           'brandId': '', 'brand': '', 'seriesId': '', 'modelName': '', 'factory': '', 'displacementId': '',
           'displacement': '', 'year': '', 'imagePath': '', 'colorId': color_id or '',
           'color': color_name(color_id, color), 'vinCode': '', 'engineCode': '', 'roadTime': '',
           'insuranceCompany': '', 'insuranceCompanyId': '', 'insuranceDeadTime': '', 'ifHaveCard': '0',
           'milage': 0, 'bloodType': '', 'emergencyContact': '', 'createDate': store.now_str(), 'isDefault': False}
    set_model(car, sale_id, brand_id, logo)
    u['cars'].append(car)
    if default or len(u['cars']) == 1:
        make_default(u, car)
    store.log('用户 %s 添加车辆 %s %s' % (u['phone'], car['autoTag'], car['saleName']))
    return car


def make_default(u, car):
    for c in u['cars']:
        c['isDefault'] = c is car


def car_of(u, car_id):
    for c in u['cars']:
        if c['autoId'] == car_id:
            return c
    fail('3012', '车辆不存在', 404)


def remove_car(u, car_id):
    car = car_of(u, car_id)
    for o in store.user_orders(u):
        if o.get('autoId') == car_id and o['orderStatus'] in ACTIVE:
            fail('3013', '该车辆有进行中的订单，不能删除')
    u['cars'].remove(car)
    if car['isDefault'] and u['cars']:
        make_default(u, u['cars'][0])


def auto_vo(c):
    return {'autoId': c['autoId'], 'automobileId': c['autoId'], 'license': c['autoTag'], 'autoTag': c['autoTag'],
            'brandId': c['brandId'], 'brand': c['brand'], 'factory': c['factory'], 'designSerId': c['seriesId'],
            'type': c['modelName'], 'typeId': c['seriesId'], 'salesNameId': c['standardCarId'],
            'salesName': c['saleName'], 'dischargeL': c['displacement'], 'dischargeLId': c['displacementId'],
            'year': c['year'], 'photo': c['imagePath'], 'imagePath': c['imagePath'], 'frameNo': c['vinCode'],
            'engine': c['engineCode'], 'color': c['color'], 'autoColor': c['color'], 'isDefault': c['isDefault'],
            'firstDriveDate': c['roadTime'], 'buyDate': c['roadTime'], 'factoryDate': '', 'milage': c['milage'],
            'createDate': c['createDate'], 'nextMaintainDay': 0, 'nextMaintaindate': '', 'rescueDiscount': '',
            'dataCompletion': '100' if c['standardCarId'] and c['vinCode'] else '50', 'isVipCar': '0',
            'bloodType': c['bloodType'], 'emergencyContact': c['emergencyContact'], 'terminalCode': '',
            'factoryId': c.get('factoryId', ''), 'autoModelData': CAT['autoModelData'].get(c['seriesId']),
            'ownerData': {'bloodType': c['bloodType'], 'emergencyContact': c['emergencyContact'], 'phone': ''}}


def user_auto_vo(c):
    return {'autoId': c['autoId'], 'carId': c['autoId'], 'autoTag': c['autoTag'], 'brandId': c['brandId'],
            'brand': c['brand'], 'color': c['color'], 'imagePath': c['imagePath'], 'modelName': c['modelName'],
            'saleName': c['saleName'], 'isDefault': '1' if c['isDefault'] else '0', 'memberCar': False,
            'street': '', 'address': ''}


def car_info(c):
    return {'autoId': c['autoId'], 'autoTag': c['autoTag'], 'saleName': c['saleName'], 'modelName': c['modelName'],
            'brandName': c['brand'], 'brandId': c['brandId'], 'standardCarId': c['standardCarId'],
            'imagePath': c['imagePath'], 'isDefault': '1' if c['isDefault'] else '0', 'roadTime': c['roadTime'],
            'vinCode': c['vinCode'], 'engineCode': c['engineCode'], 'insuranceCompany': c['insuranceCompany'],
            'insuranceCompanyId': c['insuranceCompanyId'], 'insuranceDeadTime': c['insuranceDeadTime'],
            'colorId': c['colorId'], 'color': c['color'], 'ifHaveCard': c['ifHaveCard'], 'memberCar': False}


def update_car(u, car, b):
    """Applies the fields a car form sends (AutoVO, UserAutoVO or UserAutoCompleteVO names)."""
    if b.get('autoTag') or b.get('license'):
        car['autoTag'] = check_plate(u, b.get('autoTag') or b.get('license'), car['autoId'])
    sale = b.get('standardCarId') or b.get('salesNameId')
    if sale or (b.get('brandId') and b.get('brandId') != car['brandId']):
        set_model(car, sale, b.get('brandId'), b.get('imagePath') or b.get('logoUrl'))
    if b.get('colorId'):
        car['colorId'] = str(b['colorId'])
        car['color'] = color_name(b['colorId'], b.get('color'))
    elif b.get('color') or b.get('autoColor'):
        car['color'] = b.get('color') or b.get('autoColor')
        if car['color'] in CAT['carColors']:
            car['colorId'] = str(CAT['carColors'].index(car['color']) + 1)
    for k, names in (('vinCode', ('vinCode', 'frameNo')), ('engineCode', ('engineCode', 'engine')),
                     ('factoryId', ('factoryId',)), ('roadTime', ('roadTime', 'firstDriveDate')), ('insuranceCompany', ('insuranceCompany',)),
                     ('insuranceCompanyId', ('insuranceCompanyId',)), ('insuranceDeadTime', ('insuranceDeadTime',)),
                     ('ifHaveCard', ('ifHaveCard',)), ('bloodType', ('bloodType',)),
                     ('emergencyContact', ('emergencyContact',))):
        for n in names:
            if b.get(n) not in (None, ''):
                car[k] = str(b[n])
                break
    if isinstance(b.get('ownerData'), dict):
        car['bloodType'] = b['ownerData'].get('bloodType') or car['bloodType']
        car['emergencyContact'] = b['ownerData'].get('emergencyContact') or car['emergencyContact']
    if isinstance(b.get('milage'), int):
        car['milage'] = b['milage']
    if str(b.get('isDefault')) in ('1', 'True', 'true'):
        make_default(u, car)


# fuser (smxc) car calls

@route('GET', FUSER, 'v/user/cars')
def user_cars(req):
    return [user_auto_vo(c) for c in req.login_user()['cars']]


@route('POST', FUSER, 'v/user/car')
def add_user_car(req):
    u = req.login_user()
    b = req.body()
    new_car(u, b.get('autoTag'), b.get('standardCarId'), None, b.get('colorId'), None, b.get('logoUrl'),
            str(b.get('isDefault')) == '1')
    return {}


@route('POST', FUSER, 'v/user/car/complete')
def complete_user_car(req):
    u = req.login_user()
    b = req.body()
    if b.get('autoId'):
        car = car_of(u, b['autoId'])
        update_car(u, car, b)
    else:
        car = new_car(u, b.get('autoTag'), b.get('standardCarId'), b.get('brandId'), b.get('colorId'), b.get('color'),
                      b.get('imagePath'), str(b.get('isDefault')) == '1')
        update_car(u, car, b)
    return {'autoId': car['autoId'], 'result': True}


@route('GET', FUSER, 'v/user/carInfo')
def user_car_info(req):
    return car_info(car_of(req.login_user(), req.arg('autoId')))


@route('POST', FUSER, 'v/user/car/setDefultCar')
def set_default_user_car(req):
    u = req.login_user()
    make_default(u, car_of(u, req.arg('autoId')))
    return {'result': True}


@route('POST', FUSER, 'v/user/car/modify')
def modify_user_car(req):
    u = req.login_user()
    b = req.body()
    update_car(u, car_of(u, b.get('autoId') or b.get('carId')), b)
    return {}


@route('DELETE', FUSER, 'v/user/car')
def delete_user_car(req):
    remove_car(req.login_user(), req.arg('autoId'))
    return {}


@route('GET', FUSER, 'v/orders/checkUserAuto')
def check_user_auto(req):
    u = req.login_user()
    car = car_of(u, req.arg('carId'))
    # "1": the car is complete enough for the service; "0": the user must complete it first
    return {'code': '1' if car['standardCarId'] and car['color'] else '0'}


# app (HuijiaApi) car calls

@route('GET', APP, 'v/cars')
def app_cars(req):
    u = req.login_user()
    return store.page([auto_vo(c) for c in u['cars']], req.int_arg('page'), req.int_arg('size', 10))


@route('GET', APP, 'v/cars/noRescue')
def app_cars_no_rescue(req):
    u = req.login_user()
    rescued = {c.get('autoId') for c in u['rescueCards']}
    return store.page([auto_vo(c) for c in u['cars'] if c['autoId'] not in rescued],
                      req.int_arg('page'), req.int_arg('size', 10))


@route('GET', APP, 'v/cars/default')
def app_default_car(req):
    u = req.login_user()
    for c in u['cars']:
        if c['isDefault']:
            return auto_vo(c)
    fail('3014', '您还没有添加车辆', 404)


@route('GET', APP, 'v/cars/{carId}')
def app_car(req, carId):
    return auto_vo(car_of(req.login_user(), carId))


@route('POST', APP, 'v/car')
def app_add_car(req):
    u = req.login_user()
    b = req.body()
    car = new_car(u, b.get('license') or b.get('autoTag'), b.get('salesNameId') or b.get('standardCarId'),
                  b.get('brandId'), b.get('colorId'), b.get('color') or b.get('autoColor'), b.get('photo'),
                  bool(b.get('isDefault')))
    update_car(u, car, b)
    return {'autoId': car['autoId'], 'automobileId': car['autoId']}


@route('PUT', APP, 'v/car')
def app_update_car(req):
    u = req.login_user()
    b = req.body()
    update_car(u, car_of(u, b.get('autoId') or b.get('automobileId')), b)
    return {}


@route('DELETE', APP, 'v/car/{carId}')
def app_delete_car(req, carId):
    remove_car(req.login_user(), carId)
    return {}


@route('PUT', APP, 'v/cars/{carId}/default')
def app_set_default(req, carId):
    u = req.login_user()
    make_default(u, car_of(u, carId))
    return {}


# ---------------------------------------------------------------- addresses


def city_of(code):
    for c in CAT['cities']:
        if code and c['cityId'][:4] == str(code)[:4]:
            return c
    return None


def in_service(city_code, area_code=None, lat=None, lng=None):
    c = city_of(city_code) if city_code else None
    if c is None and lat and lng:
        c = nearest_city(lat, lng)
    if c is None:
        return False
    if area_code and area_code not in [a['areaCode'] for a in c['areas']]:
        return False
    if lat and lng and distance_km(lat, lng, c['lat'], c['lng']) > 60:
        return False
    return True


def distance_km(lat1, lng1, lat2, lng2):
    x = math.radians(lng2 - lng1) * math.cos(math.radians((lat1 + lat2) / 2))
    y = math.radians(lat2 - lat1)
    return 6371 * math.hypot(x, y)


def nearest_city(lat, lng, cap=60):
    best = min(CAT['cities'], key=lambda c: distance_km(lat, lng, c['lat'], c['lng']))
    return best if distance_km(lat, lng, best['lat'], best['lng']) <= cap else None


def address_of(u, aid):
    for a in u['addresses']:
        if a['addressId'] == aid:
            return a
    fail('3020', '地址不存在', 404)


def save_address(u, b, aid=None):
    a = address_of(u, aid) if aid else {'addressId': store.new_id()}
    for k in ('provinceCode', 'cityCode', 'areaCode', 'townCode', 'street', 'address'):
        if b.get(k) is not None:
            a[k] = str(b[k])
        a.setdefault(k, '')
    for k in ('longitude', 'latitude'):
        if b.get(k) is not None:
            a[k] = float(b[k])
        a.setdefault(k, 0.0)
    a['addressType'] = int(b.get('addressType') or a.get('addressType') or 0)
    if not a['address'] and not a['street']:
        fail('3021', '请填写详细地址')
    if not aid:
        u['addresses'].append(a)
    if int(b.get('isDefault') or 0) == 1 or len(u['addresses']) == 1:
        for x in u['addresses']:
            x['isDefault'] = 1 if x is a else 0
    a.setdefault('isDefault', 0)
    return a


@route('GET', FUSER, 'v/user/address/{addressId}')
def get_address(req, addressId):
    return address_of(req.login_user(), addressId)


@route('GET', FUSER, 'v/user/addressList/{addressType}')
def addresses_by_type(req, addressType):
    u = req.login_user()
    return [a for a in u['addresses'] if addressType in ('', None) or str(a['addressType']) == str(addressType)]


@route('GET', FUSER, 'v/user/addressList')
def address_list(req):
    # addressType 0, which every caller sends, lists all of the user's addresses (home and company too)
    return addresses_by_type(req, None if req.arg('addressType') == '0' else req.arg('addressType'))


@route('POST', FUSER, 'v/user/address/modify')
def modify_address(req):
    u = req.login_user()
    b = req.body()
    save_address(u, b, b.get('addressId'))
    return {}


@route('POST', FUSER, 'v/user/address')
def add_address(req):
    a = save_address(req.login_user(), req.body())
    return {'addressId': a['addressId'], 'result': a['addressId']}


@route('DELETE', FUSER, 'v/user/address/{addressId}')
def delete_address(req, addressId):
    u = req.login_user()
    a = address_of(u, addressId)
    u['addresses'].remove(a)
    if a.get('isDefault') and u['addresses']:
        u['addresses'][0]['isDefault'] = 1
    return {}


@route('GET', FUSER, 'v/orders/checkRange')
def check_range(req):
    u = req.login_user()
    if req.arg('addressId'):
        a = address_of(u, req.arg('addressId'))
        ok = in_service(a['cityCode'], a['areaCode'], a['latitude'], a['longitude'])
    else:
        ok = in_service(req.arg('cityCode'), req.arg('areaCode'), float(req.arg('latitude', default=0)),
                        float(req.arg('longitude', default=0)))
    if not ok:
        fail('3022', '该地址暂未开通服务')
    return {}


@route('GET', FUSER, 'a/user/checkAddress')
def check_address(req):
    lat, lng = float(req.arg('latitude', default=0)), float(req.arg('longitude', default=0))
    if nearest_city(lat, lng):
        return {'result': 'success', 'message': ''}
    return {'result': 'fail', 'message': '当前位置暂未开通服务'}


# ---------------------------------------------------------------- products and evaluations


def product(pid):
    for p in CAT['products']:
        if p['productId'] == pid:
            return p
    fail('3030', '商品不存在', 404)


def product_vo(p):
    # productDesc is served as the name line and the comment line the product screen reads
    return dict({k: v for k, v in p.items() if k != 'cityCodes'}, productDesc=p['productName'] + '&&' + p['productSubtitle'])


def products_in(category, city):
    cats = [c for c in (category or '').split(',') if c]
    return [product_vo(p) for p in CAT['products']
            if (not cats or p['categoryCode'] in cats) and (not city or city_of(city) is None
                                                            or city[:4] + '00' in p['cityCodes'])]


@route('GET', FUSER, 'a/{categoryCode}/products')
def category_products(req, categoryCode):
    return products_in(categoryCode, req.arg('cityCode'))


@route('GET', FUSER, 'a/productsUnify')
def unified_products(req):
    return products_in(req.arg('categoryCode'), req.arg('cityCode'))


@route('GET', FUSER, 'a/services/{productId}')
def service_product(req, productId):
    return product_vo(product(productId))


@route('GET', 'root', 'smxc/product/{productId}.html')
def product_page(req, productId):
    # the product's detail page (its src): name, subtitle, description and price
    p = product(productId)
    return html_page(p['productName'], p['productSubtitle'], p['productDesc'], '价格 %.2f 元起' % (p['lowPrice'] / 100.0))


@route('GET', FUSER, 'a/{catalogCode}/items')
def catalog_items(req, catalogCode):
    out = []
    for p in products_in(catalogCode, req.arg('cityCode')):
        out.extend(p['catalogInfos'])
    return out


@route('GET', FUSER, 'a/gotoProductsUnify')
def goto_product(req):
    p = product(req.arg('productId'))
    return {'productId': p['productId'], 'productName': p['productName'], 'salePrice': p['salePrice'],
            'count': p['count'], 'productPics': p['productPics'], 'categoryCode': p['categoryCode']}


@route('GET', FUSER, 'a/rebateProducts')
def rebate_products(req):
    return store.page(products_in(None, req.arg('cityCode')), req.int_arg('page'), req.int_arg('size', 10))


def evaluations(category=None, with_pics=False):
    return [e for e in store.EVALUATIONS if (not category or e['categoryCode'] in category.split(','))
            and (not with_pics or e['attachments'])]


def hot(e):
    return {'icon': e['icon'], 'userName': e['userName'], 'score': e['score'], 'content': e['content'],
            'createTime': e['createTime'], 'attachments': e['attachments']}


@route('GET', FUSER, 'a/getFirstHotEvaluate')
def first_hot_evaluates(req):
    return [hot(e) for e in evaluations(req.arg('categoryCode'))[:3]]


@route('GET', FUSER, 'a/getHotEvaluates')
def hot_evaluates(req):
    es = evaluations(req.arg('categoryCode'), req.arg('withAttachment') == 'true')
    return store.page([hot(e) for e in es], req.int_arg('page'), req.int_arg('size', 10))


@route('GET', FUSER, 'a/getHotEvaluatesMaxNumAndPraise')
def evaluate_preview(req):
    es = evaluations(req.arg('categoryCode'))
    good = len([e for e in es if e['score'] >= 4])
    return {'maxNum': str(len(es)), 'maxNumWithAttch': str(len([e for e in es if e['attachments']])),
            'praise': str(100 * good // len(es)) if es else '100'}


@route('GET', FUSER, 'a/orders/userEvaluates')
def user_evaluates(req):
    n = req.int_arg('evaLenth', 0)
    es = [{'nickName': e['userName'], 'userName': e['userName'], 'icon': e['icon'],
           'evaluate': e['content'][:n] if n else e['content'], 'content': e['content'], 'score': e['score'],
           'evaluateDate': e['createTime'], 'createTime': e['createTime'], 'productName': e['productName']}
          for e in store.EVALUATIONS]
    return store.page(es, req.int_arg('page'), req.int_arg('size', 10))


@route('GET', FUSER, 'a/serviceCategory/getHuijiaService')
def huijia_services(req):
    # the service categories of one list (categoryType; 1: the app's service page) with their
    # sub-categories, each opening its gotoUrl
    t = req.arg('categoryType')
    return [c for c in CAT['serviceCategories'] if not t or c['categoryType'] == t]


@route('GET', FUSER, 'a/serviceCategory/getGotoUrl')
def goto_url(req):
    # the route a service link opens: its own value (class name route or web address)
    r = req.arg('routeUrl') or ''
    return {'routeUrl': r, 'gotoUrl': r, 'gotoType': 'html' if r.startswith('http') else 'native'}


# ---------------------------------------------------------------- service orders
# states: 00 awaiting payment, 10 paid / awaiting a worker, 20 taken, 22 worker on the way,
# 23 arrived, 30 in service, 40 served (payStatus 0: pay after service), 50 finished,
# 60 evaluated, 90 cancelled by the user, 91/92 cancelled by the service

ACTIVE = ('00', '10', '20', '22', '23', '30')
STATUS_TEXT = {'00': '待支付', '10': '待接单', '20': '已接单', '22': '已出发', '23': '已到达', '30': '进行中',
               '40': '已完成', '50': '已完成', '60': '已评价', '90': '已取消', '91': '已取消', '92': '已取消'}
# the list filters the order screens send as orderStatus (1: the orders under way, paid or served
# awaiting payment); a served order counts as 40 while unpaid, as finished (50) once paid
FILTERS = {'0': None, '3': None, '': None, '5': ('00', '40'), '4': ('10', '20', '22', '23', '30'),
           '2': ('50',), '1': ('10', '20', '22', '23', '30', '40'), '6': ('90', '91', '92')}


def set_status(o, status):
    o['orderStatus'] = status
    o['status'] = status
    o['statusName'] = STATUS_TEXT.get(status, status)
    o['updateTime'] = store.now_str()
    if status == '20' and not o.get('worker'):
        o['worker'] = CAT['workers'][hash(o['orderId']) % len(CAT['workers'])]
    store.order_flow(o, STATUS_TEXT.get(status, status))


def service_order(req, oid):
    u = req.login_user()
    o = store.ORDERS.get(oid or '')
    if not o or o['userId'] != u['userId'] or o['deleted'] or o.get('kind') != 'service':
        fail('3040', '订单不存在', 404)
    return u, o


@route('POST', FUSER, 'v/new/orders')
def create_service_order(req):
    u = req.login_user()
    b = req.body()
    p = product(b.get('productId'))
    car = car_of(u, b.get('carId') or b.get('autoId'))
    a = address_of(u, b.get('addressId'))
    if not in_service(a['cityCode'], a['areaCode'], a['latitude'], a['longitude']):
        fail('3022', '该地址暂未开通服务')
    if not b.get('appointTime'):
        fail('3041', '请选择预约时间')
    wanted = [c for c in str(b.get('productCatalog') or '').split(',') if c]
    cats = [c for c in p['catalogInfos'] if c['catalogId'] in wanted] or [c for c in p['catalogInfos'] if c['main']]
    count = max(int(b.get('count') or 1), 1)
    sale = sum(c['salePrice'] for c in cats) * count
    deductions = []
    coupon_id = b.get('couponId') or b.get('conponId')
    card = usable_card(u, b['cardId'], p) if b.get('cardId') else None
    if card is None and coupon_id:
        c = usable_coupon(u, coupon_id, p['categoryCode'])
        c['status'] = 1
        c['usedTime'] = store.now_str()
        deductions.append({'name': c['name'], 'amount': min(c['amount'], sale), 'couponId': c['couponId']})
    pay = max(sale - sum(d['amount'] for d in deductions), 0)
    o = store.new_order(u, kind='service', productId=p['productId'], productName=p['productName'],
                        productPic=p['productPic'], categoryCode=p['categoryCode'], salePrice=sale // count,
                        count=count, saleAmount=sale, payAmount=pay, realPayAmount=0,
                        deductionAmount=sale - pay, deductionDetail=deductions, catalogVOs=cats,
                        autoId=car['autoId'], autoTag=car['autoTag'], addressId=a['addressId'],
                        carInfo=' '.join(x for x in (car['autoTag'], car['brand'], car['modelName'], car['color']) if x),
                        location=(a['street'] + a['address']), parkingNo=b.get('parkingNo') or '',
                        appointTime=b.get('appointTime'), remark=b.get('remark') or '', payStatus='0',
                        orderName=b.get('orderName') or u['nickName'], cityCode=a['cityCode'])
    if card:
        use_card(o, card, p)
    set_status(o, '00')
    store.log('用户 %s 下单 %s %s 应付 %d 分' % (u['phone'], o['orderId'], p['productName'], o['payAmount']))
    return {'orderId': o['orderId'], 'payAmount': o['payAmount']}


def order_list_vo(o):
    return {'orderId': o['orderId'], 'orderStatus': o['orderStatus'], 'payStatus': o['payStatus'],
            'productName': o['productName'], 'productPic': o['productPic'], 'count': o['count'],
            'saleAmount': o['saleAmount'], 'payAmount': o['payAmount'], 'realPayAmount': o['realPayAmount'],
            'categoryCode': o['categoryCode'], 'location': o['location'], 'parkingNo': o['parkingNo'],
            'appointTime': o['appointTime'], 'orderTime': o['createDate']}


def filtered(u, status, categories=None):
    want = FILTERS.get(str(status or ''), (str(status),))
    cats = [c for c in (categories or '').split(',') if c]
    out = []
    for o in store.user_orders(u):
        if o.get('kind') != 'service':
            continue
        if cats and o['categoryCode'] not in cats and o['productId'] not in cats:
            continue
        s = '50' if o['orderStatus'] == '40' and o['payStatus'] == '1' else o['orderStatus']
        if want is not None and s not in want:
            continue
        out.append(order_list_vo(o))
    return out


@route('GET', FUSER, 'v/orders/query')
def service_orders(req):
    u = req.login_user()
    return store.page(filtered(u, req.arg('orderStatus'), req.arg('productIds')),
                      req.int_arg('page'), req.int_arg('size', 10))


@route('GET', FUSER, 'v/orders/category')
def service_orders_by_category(req):
    u = req.login_user()
    return store.page(filtered(u, req.arg('orderStatus'), req.arg('categoryCode')),
                      req.int_arg('page'), req.int_arg('size', 10))


@route('GET', FUSER, 'v/orders/{orderId}/detail')
def service_order_detail(req, orderId):
    u, o = service_order(req, orderId)
    w = o.get('worker') or {}
    steps = [{'stepNo': i + 1, 'createTime': f['time'], 'pic': ''} for i, f in enumerate(o['flow'])]
    return dict(order_list_vo(o), statusSubDesc=o['statusName'], salePrice=o['salePrice'],
                deductionAmount=o['deductionAmount'],
                deductionDetail=[{'name': d['name'], 'amount': d['amount']} for d in o['deductionDetail']],
                catalogVOs=o['catalogVOs'], stepQuery=steps, payWay=o.get('payWay', ''),
                nowTime=store.now_str(), updateTime=o.get('updateTime', o['createDate']), remark=o['remark'],
                workerId=w.get('workerId', ''), worderName=w.get('workerName', ''), workerIcon=w.get('workerIcon', ''),
                workerPhone=w.get('workerPhone', ''), workerTotalNum=w.get('serviceTimes', 0),
                workerScore=w.get('score', 0.0), workerlatitude=w.get('lat', 0.0), workerlongitude=w.get('lng', 0.0),
                autoTag=o['autoTag'], autoId=o['autoId'], statusDesc=o['statusName'], carInfo=o.get('carInfo', o['autoTag']),
                serviceBeforePics=[], serviceAfterPics=[], serviceDamagedPics=[], differencesPriceOrders=[])


@route('DELETE', FUSER, 'v/orders/{orderId}/delete')
def delete_service_order(req, orderId):
    u, o = service_order(req, orderId)
    if o['orderStatus'] in ACTIVE:
        fail('3042', '进行中的订单不能删除')
    o['deleted'] = True
    return {}


@route('GET', FUSER, 'v/orders/cancel/reason')
def cancel_reasons(req):
    return CAT['cancelReasons']


@route('POST', FUSER, 'v/orders/cancel')
def cancel_service_order(req):
    b = req.body()
    u, o = service_order(req, b.get('orderId') or req.arg('orderId'))
    if o['orderStatus'] not in ('00', '10', '20'):
        fail('3043', '订单当前状态不能取消')
    o['cancelReason'] = b.get('reasonCode')
    o['cancelSuggest'] = b.get('suggest')
    for d in o['deductionDetail']:
        c = store.find(u['coupons'], 'couponId', d.get('couponId'))
        if c:
            c['status'] = 0
        w = store.find(u['washCards'], 'cardNumber', d.get('cardId'))
        if w:
            w['remainTimes'] += 1
    set_status(o, '90')
    if o['payStatus'] == '1':
        o['payStatus'] = '2'     # refunded
    return {}


@route('GET', FUSER, 'v/orders/orderflow')
def order_flow(req):
    u, o = service_order(req, req.arg('orderId'))
    w = o.get('worker') or {}
    return [{'status': f['status'], 'orderStatus': STATUS_TEXT.get(f['status'], f['status']),
             'orderStatusDes': f['desc'], 'orderFlowTime': f['time'], 'workName': w.get('workerName', ''),
             'phone': w.get('workerPhone', ''), 'pics': [], 'coordinates': [w.get('lng', 0.0), w.get('lat', 0.0)]}
            for f in o['flow']]


@route('POST', FUSER, 'v/orders/checkFirst')
def check_first(req):
    u = req.user()
    return {'first': not u or not [o for o in store.user_orders(u) if o.get('kind') == 'service']}


@route('GET', FUSER, 'a/AppointmentTimeWithCatalog')
def appointment_times_by_catalog(req):
    return [CAT['appointmentTime']]


@route('GET', FUSER, 'v/queryServiceTimes')
def service_times(req):
    t = CAT['appointmentTime']
    out = []
    for d in range(5):
        ms = store.now_ms() + d * 86400000
        out.append({'day': store.now_str(ms, '%Y-%m-%d'), 'week': '周' + '一二三四五六日'[int(store.now_str(ms, '%w')) - 1],
                    'timeList': [{'startTime': h, 'endTime': h + 1, 'available': '1'}
                                 for h in range(t['startTime'], t['endTime'])]})
    return out


def evaluable(o):
    return o['orderStatus'] == '50' or (o['orderStatus'] == '40' and o['payStatus'] == '1')


def add_evaluation(u, o, score, content, pics, efficiency=5, manner=5, quality=5, label=''):
    if not evaluable(o):
        fail('3044', '订单当前状态不能评价')
    score = max(1, min(5, int(score or 5)))
    e = {'orderId': o['orderId'], 'userId': u['userId'], 'productId': o['productId'],
         'productName': o['productName'], 'categoryCode': o['categoryCode'], 'score': score,
         'content': content or '', 'label': label or '', 'attachments': pics or [],
         'createTime': store.now_str(), 'userName': u['nickName'], 'icon': u['icon'],
         'efficiency': efficiency, 'manner': manner, 'quality': quality,
         'workerId': (o.get('worker') or {}).get('workerId', '')}
    store.EVALUATIONS.insert(0, e)
    o['evaluated'] = True
    set_status(o, '60')
    return e


@route('POST', FUSER, 'v/orders/newEvaluate')
def new_evaluate(req):
    b = req.body()
    u, o = service_order(req, b.get('orderId'))
    add_evaluation(u, o, b.get('score'), b.get('content'), [], label=b.get('label'))
    return {}


@route('POST', FUSER, 'v/user/order/comment')
def order_comment(req):
    b = req.body()
    u, o = service_order(req, b.get('orderId'))
    add_evaluation(u, o, b.get('globalAppraise'), b.get('appraiseText'), b.get('appraiseImages') or [],
                   b.get('efficiency') or 5, b.get('manner') or 5, b.get('quality') or 5)
    return {}


@route('POST', FUSER, 'v/user/order/comment/uploadImage')
def upload_comment_images(req):
    req.login_user()
    if not req.files:
        fail('3045', '请选择图片')
    return ['https://static.example/upload/%s.png' % store.new_id('IMG') for _ in req.files]


@route('GET', FUSER, 'v/user/order/getCommentByOrderId')
def order_appraise(req):
    u, o = service_order(req, req.arg('orderId'))
    e = store.find(store.EVALUATIONS, 'orderId', o['orderId'])
    if not e:
        fail('3046', '该订单还没有评价', 404)
    w = o.get('worker') or {}
    return {'workerId': w.get('workerId', ''), 'workerName': w.get('workerName', ''),
            'workerIcon': w.get('workerIcon', ''), 'efficiency': e['efficiency'], 'quality': e['quality'],
            'manner': e['manner'], 'globalAppraise': e['score'], 'appraiseText': e['content'],
            'appraiseImageList': e['attachments']}


@route('GET|POST', 'root', '__test/advance')
def test_advance(req):
    """Test-only: the worker side of a service order (take it, set off, arrive, serve, finish);
    an unpaid order (00) may be served too, and waits at 40 for its payment."""
    o = store.ORDERS.get(req.arg('orderId') or '')
    if not o or o.get('kind') != 'service':
        fail('404', '订单不存在', 404)
    status = req.arg('status')
    steps = ['00', '10', '20', '22', '23', '30', '40', '50']
    if o['orderStatus'] not in steps or status not in steps or steps.index(status) <= steps.index(o['orderStatus']):
        fail('3047', '订单状态不能这样变化')
    if status == '50' and o['payStatus'] != '1':
        status = '40'           # served, still to pay
    set_status(o, status)
    return {'orderId': o['orderId'], 'orderStatus': o['orderStatus']}


# ---------------------------------------------------------------- red packets (coupons)


def usable_coupon(u, cid, category=None):
    c = store.find(u['coupons'], 'couponId', cid)
    if not c or c['status'] != 0:
        fail('3050', '红包不可用')
    if c['endDate'] < store.now_str(fmt='%Y-%m-%d'):
        c['status'] = 2
        fail('3051', '红包已过期')
    if category and c.get('categoryCode') and c['categoryCode'] not in category.split(','):
        fail('3052', '该红包不能用于此服务')
    return c


def red_packet(c):
    return {'redPacketId': c['couponId'], 'obtainType': '1', 'packetType': c.get('couponType', '1'),
            'obtainDesc': c.get('obtainDesc', ''), 'deadTime': c['endDate'], 'effectTime': c['getDate'][:10],
            'amount': c['amount'], 'remark': c['name'], 'useDesc': c.get('desc', ''),
            'catelogCode': c.get('categoryCode', ''), 'checked': False}


def coupons_of(u, status=None, category=None):
    today = store.now_str(fmt='%Y-%m-%d')
    for c in u['coupons']:
        if c['status'] == 0 and c['endDate'] < today:
            c['status'] = 2
    return [c for c in u['coupons'] if (status is None or c['status'] == status)
            and (not category or not c.get('categoryCode') or c['categoryCode'] in category.split(','))]


@route('GET', FUSER, 'v/wcwCoupon/query')
def query_red_packets(req):
    u = req.login_user()
    # couponStatus: the list's tabs, 1 unused, 2 expired, 3 used
    cs = coupons_of(u, {1: 0, 2: 2, 3: 1}.get(req.int_arg('couponStatus', 1)), req.arg('catelogCode'))
    return store.page([red_packet(c) for c in cs], req.int_arg('page'), req.int_arg('size', 10))


@route('GET', FUSER, 'v/redPackets/info')
def red_packet_info(req):
    u = req.user()
    cs = coupons_of(u, 0, req.arg('catelogCode')) if u else []
    return {'redPacketsList': [red_packet(c) for c in cs]}


@route('GET', FUSER, 'v/wcwCoupon/forPay62')
def red_packets_for_pay(req):
    u, o = service_order(req, req.arg('orderId'))
    cs = [red_packet(c) for c in coupons_of(u, 0, o['categoryCode'])]
    return {'redPacketVOList': cs, 'defaultRedPacketVO': cs[0] if cs else None}


def templates(city=None, category=None):
    return [t for t in CAT['redPacketTemplates'] if (not city or city[:4] + '00' in t['cityCodes'])
            and (not category or t['catelogCode'] in category.split(','))]


# 'get' is true while the user can still take the template: the coupon center and the order's
# coupon sheet offer 立即领取 only then, and show 已领取 once it is false.
def tpl_vo(t, u):
    got = bool(u) and any(c.get('tplId') == t['tplId'] for c in u['coupons'])
    return {'tplId': t['tplId'], 'packetName': t['packetName'], 'packetDesc': t['packetDesc'],
            'packetType': t['packetType'], 'amount': t['amount'], 'count': t['count'],
            'endTime': store.now_str(store.now_ms() + t['days'] * 86400000, '%Y-%m-%d'), 'get': not got}


@route('GET', FUSER, 'v/packetsBydealer')
def dealer_packets(req):
    u = req.login_user()
    return store.page([tpl_vo(t, u) for t in templates(req.arg('cityCode'))], req.int_arg('page'), req.int_arg('size', 10))


@route('GET', FUSER, 'a/packetsBydealerNoLogin')
def dealer_packets_no_login(req):
    u = store.USERS.get(req.arg('userId') or '') or req.user()
    return store.page([tpl_vo(t, u) for t in templates(req.arg('cityCode'))], req.int_arg('page'), req.int_arg('size', 10))


@route('GET', FUSER, 'a/packetsByOrder')
def order_packets(req):
    u = store.USERS.get(req.arg('userId') or '') or req.user()
    return [tpl_vo(t, u) for t in templates(req.arg('cityCode'), req.arg('catalogCode'))]


def take_template(u, tpl_id):
    t = store.find(CAT['redPacketTemplates'], 'tplId', tpl_id)
    if not t:
        fail('3053', '红包不存在', 404)
    if any(c.get('tplId') == tpl_id for c in u['coupons']):
        fail('3054', '您已领取过该红包')
    return store.give_coupon(u, {'tplId': t['tplId'], 'name': t['packetName'], 'couponName': t['packetName'],
                                 'amount': t['amount'], 'categoryCode': t['catelogCode'], 'couponType': t['packetType'],
                                 'days': t['days'], 'desc': t['packetDesc']})


@route('GET', FUSER, 'v/getPackets')
def get_packets(req):
    c = take_template(req.login_user(), req.arg('tplId'))
    return {'result': True, 'couponId': c['couponId'], 'amount': c['amount']}


@route('GET', FUSER, 'v/convertPackets')
def convert_packets(req):
    u = req.login_user()
    code = (req.arg('convertCode') or '').strip().upper()
    t = CAT.get('convertCodes', {}).get(code)
    if not t:
        fail('3055', '兑换码无效')
    c = take_template(u, t)
    return {'result': True, 'couponId': c['couponId'], 'amount': c['amount']}


@route('GET', FUSER, 'v/redPackets/income')
def red_packet_income(req):
    # red packets a shared link hands out: the first visit of a user gets one
    u = req.login_user()
    link = req.arg('linkId') or ''
    first = not any(c.get('linkId') == link for c in u['coupons'])
    if first and CAT['redPacketTemplates']:
        t = CAT['redPacketTemplates'][0]
        c = store.give_coupon(u, {'name': t['packetName'], 'couponName': t['packetName'], 'amount': t['amount'],
                                  'categoryCode': t['catelogCode'], 'days': t['days'], 'desc': t['packetDesc']})
        c['linkId'] = link
    return {'first': first, 'code': '0000' if first else '0001'}


@route('GET', FUSER, 'v/market/redPackets')
def market_red_packets(req):
    u, o = service_order(req, req.arg('orderId'))
    cs = [red_packet(c) for c in coupons_of(u, 0, o['categoryCode'])]
    return {'redPackets': cs, 'useStatus': '1' if cs else '0'}


@route('GET', FUSER, 'v/user/getDiscountMessage')
def credit_expired(req):
    u = req.login_user()
    soon = store.now_str(store.now_ms() + 3 * 86400000, '%Y-%m-%d')
    return {'jicicardList': [], 'redPacketList': [c['name'] for c in coupons_of(u, 0) if c['endDate'] <= soon]}


# ---------------------------------------------------------------- payment: never paid here
# Every payment call answers as for a user who has not paid: it hands out what the payment
# SDK would need, and the order stays unpaid. Only a test's own call (/__test/pay) marks it paid.


def mark_paid(o):
    """What a confirmed payment does to an order (reached only from /__test/pay)."""
    o['realPayAmount'] = o.get('payAmount', 0)
    o['payTime'] = store.now_str()
    kind = o.get('kind')
    if kind == 'service':
        o['payStatus'] = '1'
        set_status(o, '50' if o['orderStatus'] == '40' else '10' if o['orderStatus'] == '00' else o['orderStatus'])
        return
    if kind == 'goods':
        o['payStatus'], o['totalStatus'] = 30, 200
    elif kind == 'lejia':
        o['payStatus'], o['totalStatus'] = '30', '2'
    elif kind == 'recharge':
        o['payStatus'] = 1
        store.USERS[o['userId']]['balance'] += o['payAmount']
    elif kind == 'hjb':
        o['payStatus'] = 1
        import api_hjb
        api_hjb.paid_in(o)
    store.order_flow(o, '支付成功')


def unpaid_order(req, oid):
    u, o = service_order(req, oid)
    if o['payStatus'] != '0':
        fail('3060', '订单已支付')
    if o['orderStatus'] not in ('00', '40'):
        fail('3061', '订单当前状态不能支付')
    return u, o


@route('GET', FUSER, 'v/getNewPayWay')
@route('GET', FUSER, 'v/new/getPayWay')
def pay_ways(req):
    # each way with what the order costs paid that way (low/high: one price here)
    price = 0
    if req.arg('orderId'):
        u, o = unpaid_order(req, req.arg('orderId'))
        price = o['payAmount']
    else:
        req.login_user()     # a new order, asked by its coupon before it is created
    return [dict(w, lowPrice=price, highPrice=price) for w in CAT['payWays']]


@route('GET', FUSER, 'v/getDeduction')
def deduction_types(req):
    u, o = service_order(req, req.arg('orderId'))
    return [{'deductionCode': '00', 'isEffective': bool(coupons_of(u, 0, o['categoryCode']))},
            {'deductionCode': '01', 'isEffective': bool(usable_cards(u, product(o['productId'])))}]


# count cards (wash cards with times): each covers the main (outside) wash of one car-wash order


def card_status(w):
    """0 usable, 1 used up, 2 expired"""
    return '2' if w['endDate'] < store.now_str(fmt='%Y-%m-%d') else ('1' if w['remainTimes'] <= 0 else '0')


def card_discount(p):
    return sum(c['salePrice'] for c in p['catalogInfos'] if c['main']) if p and p['categoryCode'] == 'carwash' else 0


def calc_card_vo(w, p=None):
    status = card_status(w)
    return {'cardId': w['cardNumber'], 'times': str(w['times']), 'remainTimes': w['remainTimes'],
            'jiciProductName': w['name'], 'wcwProductName': '上门洗车', 'wcwProductId': p['productId'] if p else '',
            'categoryCode': 'carwash', 'isEffective': 'true' if status == '0' else 'false', 'endTime': w['endDate'],
            'discount': card_discount(p), 'gotoProductId': p['productId'] if p else '', 'gotoCategoryCode': 'carwash',
            'gotoCityCode': '', 'token': '', 'noteTips': ['每次上门洗车抵扣一次']}


def usable_cards(u, p):
    """The user's count cards that can pay for product p now."""
    if not p or p['categoryCode'] != 'carwash':
        return []
    return [w for w in u['washCards'] if w['times'] and card_status(w) == '0']


def usable_card(u, card_id, p):
    w = next((x for x in usable_cards(u, p) if card_id in (x['cardNumber'], x['cardId'])), None)
    if not w:
        fail('3056', '计次卡不可用')
    return w


def use_card(o, w, p):
    """One time of the count card pays for the order's main wash."""
    amount = min(card_discount(p), o['payAmount'])
    w['remainTimes'] -= 1
    w['uses'].insert(0, {'orderId': o['orderId'], 'useTime': store.now_str(), 'productName': p['productName']})
    o['deductionDetail'].append({'name': w['name'], 'amount': amount, 'cardId': w['cardNumber']})
    o['payAmount'] -= amount
    o['deductionAmount'] += amount


def card_pay_vo(u, p):
    cards = [calc_card_vo(w, p) for w in usable_cards(u, p)]
    return {'washCalcCardVOs': cards, 'defaultWashCalcCardVO': cards[0] if cards else None}


@route('GET', FUSER, 'v/cicard/payList')
@route('GET', FUSER, 'v/cicard/newPayList')
def wash_card_pay_list(req):
    # the count cards that can pay for an unpaid order
    u, o = service_order(req, req.arg('orderId'))
    return card_pay_vo(u, product(o['productId']) if o['payStatus'] == '0' else None)


@route('GET', FUSER, 'v/cicard/list')
def wash_calc_cards(req):
    # the count cards of a tab: type 0 usable, 1 used up, 2 expired; each leads to the car wash it pays for
    u = req.login_user()
    p = store.find(CAT['products'], 'categoryCode', 'carwash')
    return [calc_card_vo(w, p) for w in u['washCards'] if w['times'] and card_status(w) == (req.arg('type') or '0')]


@route('GET', FUSER, 'v/market/new/cicCardCouponForPay')
def card_coupon_for_pay(req):
    u = req.login_user()
    p = product(req.arg('productId'))
    cs = [red_packet(c) for c in coupons_of(u, 0, p['categoryCode'])]
    return dict(card_pay_vo(u, p), redPacketVOList=cs, defaultRedPacketVO=cs[0] if cs else None, count=1)


@route('GET', FUSER, 'v/order/useDeduction')
def use_deduction(req):
    u = req.login_user()
    p = product(req.arg('productId'))
    wanted = [c for c in (req.arg('pCatalog') or '').split(',') if c]
    cats = [c for c in p['catalogInfos'] if c['catalogId'] in wanted] or [c for c in p['catalogInfos'] if c['main']]
    count = max(req.int_arg('count', 1), 1)
    total = sum(c['salePrice'] for c in cats) * count
    red = jici = 0
    if req.arg('cardId'):
        usable_card(u, req.arg('cardId'), p)
        jici = min(card_discount(p), total)
    elif req.arg('couponId'):
        red = min(usable_coupon(u, req.arg('couponId'), p['categoryCode'])['amount'], total)
    out = sum(c['salePrice'] for c in cats if c['main']) * count
    return {'payAmount': total, 'appearanceAmount': out, 'interiorAmount': total - out, 'jiciAppearanceAmount': jici,
            'jiciInteriorAmount': 0, 'jiciAmount': jici, 'redPacketAmount': red, 'finalAmount': total - red - jici}


@route('POST', FUSER, 'v/redpacket/consume')
@route('POST', FUSER, 'v/redpacket/consumeDeduction')
def consume_red_packet(req):
    # puts a red packet or a count card on an unpaid order: it lowers what is still to pay
    u, o = unpaid_order(req, req.arg('orderId'))
    if req.arg('cardId'):
        p = product(o['productId'])
        use_card(o, usable_card(u, req.arg('cardId'), p), p)
    elif req.arg('couponId'):
        c = usable_coupon(u, req.arg('couponId'), o['categoryCode'])
        c['status'] = 1
        c['usedTime'] = store.now_str()
        amount = min(c['amount'], o['payAmount'])
        o['deductionDetail'].append({'name': c['name'], 'amount': amount, 'couponId': c['couponId']})
        o['payAmount'] -= amount
        o['deductionAmount'] += amount
    return {'orderId': o['orderId'], 'payAmount': o['payAmount']}


@route('POST', FUSER, 'v/payForZero')
def pay_for_zero(req):
    # an order that owes nothing needs no payment: it goes on at once; any other is refused
    u, o = unpaid_order(req, req.arg('orderId'))
    if o['payAmount'] != 0:
        fail('3062', '订单需要支付')
    o['payStatus'] = '1'
    set_status(o, '10')
    return {'result': True}


@route('POST', FUSER, 'v/payByAccountBanlance')
def pay_by_balance(req):
    u, o = unpaid_order(req, req.arg('orderId'))
    if not u.get('payPassword'):
        fail('3063', '请先设置支付密码')
    if req.arg('pwd') != u['payPassword']:
        fail('3064', '支付密码错误')
    if u['balance'] < o['payAmount']:
        fail('3065', '储值卡余额不足')
    fail('3066', '支付未完成')


def payment_vo(o, code):
    """What a payment SDK needs to start paying; the order itself stays unpaid."""
    nonce = store.new_id('N')
    vo = {'upmpPaySeq': '', 'cmccStandardPayOrder': '', 'cuccPayOrder': '', 'alipayMobileResVO': None,
          'weiXinAppResponseVO': None, 'unionPayWapReqVO': None, 'guangfaForWapVO': None, 'cmbPay': None,
          'bestpayWapOutputDTO': None}
    # codes: 1202 WeChat, 8003 Alipay, others UnionPay
    if code in ('1202', 'WEIXIN', 'weixin'):
        vo['weiXinAppResponseVO'] = {'appId': 'wx0000000000000000', 'partnerId': '1000000001',
                                     'prepayId': 'wx' + o['orderId'], 'noncestr': nonce, 'timestamp': str(store.now_ms() // 1000),
                                     'wxPackage': 'Sign=WXPay', 'sign': nonce}
    elif code in ('8003', 'ALIPAY', 'alipay'):
        vo['alipayMobileResVO'] = {'orderInfo': 'out_trade_no="%s"&total_fee="%.2f"' % (o['orderId'], o['payAmount'] / 100.0),
                                   'sign': nonce, 'signType': 'RSA', 'payInfo': 'out_trade_no=%s' % o['orderId']}
    else:
        vo['upmpPaySeq'] = 'TN' + o['orderId']
    return vo


@route('POST', APP, 'v/thirdPayment')
def third_payment(req):
    b = req.body()
    u = req.login_user()
    o = store.ORDERS.get(b.get('omsOrderId') or '')
    if not o or o['userId'] != u['userId']:
        fail('3040', '订单不存在', 404)
    if str(o['payStatus']) not in ('0', '10'):
        fail('3060', '订单已支付')
    return payment_vo(o, b.get('thirdPartyPayCodeEnum'))


@route('POST', FUSER, 'v/newRechargeAccountBalance')
def recharge_balance(req):
    u = req.login_user()
    amount = req.int_arg('amount', 0)
    if amount <= 0:
        fail('3067', '请选择充值金额')
    o = store.new_order(u, kind='recharge', payAmount=amount, payStatus=0, productName='储值卡充值')
    return payment_vo(o, req.arg('payCode'))


@route('GET', FUSER, 'a/rechargeAmount')
def recharge_amounts(req):
    return CAT['rechargeAmounts']


@route('GET', FUSER, 'a/rechargeReward')
def recharge_rewards(req):
    return CAT['rechargeRewards']


@route('GET', FUSER, 'a/washcardRatio')
def wash_card_ratio(req):
    return {'ratio': 1.1}


@route('GET', FUSER, 'v/queryMemberOrderInfo')
def member_order_info(req):
    u, o = service_order(req, req.arg('orderId'))
    return {'saleAmout': o['saleAmount']}


@route('GET', FUSER, 'v/orders/companyPay')
def company_pay(req):
    u, o = unpaid_order(req, req.arg('orderId'))
    if not store.find(CAT['companies'], 'companyCode', req.arg('companyCode')):
        fail('3068', '企业不存在')
    # the company is asked to pay; until it does the order stays unpaid
    o['companyCode'] = req.arg('companyCode')
    return {'result': 'waiting', 'orderId': o['orderId']}


@route('GET', FUSER, 'a/valet')
def valet_companies(req):
    return CAT['companies']


@route('POST', FUSER, 'a/card/payment')
def card_payment(req):
    fail('3066', '支付未完成')


@route('GET', FUSER, 'acp/getRelatedAccNo')
def related_accounts(req):
    u = req.login_user()
    return [dict(c, userPhone=u['phone']) for c in u['bankCards']]


@route('DELETE', FUSER, 'acp/delAccNoInfo')
def delete_account(req):
    u = req.login_user()
    c = store.find(u['bankCards'], 'accNo', req.arg('accNo'))
    if not c:
        fail('3070', '银行卡不存在', 404)
    u['bankCards'].remove(c)
    return {}


@route('POST', FUSER, 'acp/openAndConsume')
def open_and_consume(req):
    # binds the card for quick pay and answers the bank's page; the payment itself is not made
    u = req.login_user()
    b = req.body()
    acc = str(b.get('accNo') or '')
    if len(acc) < 12:
        fail('3071', '请输入正确的银行卡号')
    if not store.find(u['bankCards'], 'accNo', acc):
        u['bankCards'].append({'accNo': acc, 'bankName': '银联卡', 'accAttr': '借记卡', 'accRank': '1',
                               'orderPrice': '', 'bankPic': 'https://static.example/img/bank.png'})
    return Raw('<html><body>请在银行页面完成支付（订单 %s 未支付）</body></html>' % (b.get('orderId') or ''),
               'text/html; charset=UTF-8')


@route('POST', APP, 'v/pay/unicomPayNew')
def unicom_pay(req):
    req.login_user()
    return {'result': 'fail', 'message': '支付未完成', 'orderId': req.body().get('orderId', '')}


@route('PUT', APP, 'v/pay/unicomConfirmPayNew')
def unicom_confirm(req):
    req.login_user()
    fail('3066', '支付未完成')


# ---------------------------------------------------------------- own workers, butlers, links, sign-in with WeChat


def worker(wid):
    w = store.find(CAT['workers'], 'workerId', wid)
    if not w:
        fail('3080', '美车师不存在', 404)
    return w


@route('GET', FUSER, 'v/user/getSpecialByPhone')
def special_by_phone(req):
    req.login_user()
    w = store.find(CAT['workers'], 'workerPhone', req.arg('phone'))
    if not w:
        fail('3080', '未找到该美车师', 404)
    return {'workerId': w['workerId'], 'workerName': w['workerName'], 'result': w['workerId']}


@route('GET', FUSER, 'v/user/existSpecial')
def special_exists(req):
    u = req.login_user()
    return {'exist': req.arg('workerId') in u['specials'], 'result': req.arg('workerId') in u['specials']}


@route('POST', FUSER, 'v/user/addSpecial')
def add_special(req):
    u = req.login_user()
    worker(req.arg('workerId'))
    if req.arg('workerId') in u['specials']:
        fail('3081', '已添加该美车师')
    u['specials'].append(req.arg('workerId'))
    return {}


@route('DELETE', FUSER, 'v/user/delSpecial')
def delete_special(req):
    u = req.login_user()
    if req.arg('workerId') not in u['specials']:
        fail('3082', '未添加该美车师')
    u['specials'].remove(req.arg('workerId'))
    return {}


@route('GET', FUSER, 'v/user/specialDetail')
def special_detail(req):
    req.login_user()
    w = worker(req.arg('workerId'))
    return {'workerIcon': w['workerIcon'], 'workerName': w['workerName'], 'workerPhone': w['workerPhone'],
            'score': w['score'], 'status': w['status'], 'statusName': w['statusName'], 'address': w['address'],
            'serviceTimes': w['serviceTimes'] + len([o for o in store.ORDERS.values()
                                                     if (o.get('worker') or {}).get('workerId') == w['workerId']]),
            'rank': w['rank'], 'skills': w['skills']}


@route('GET', FUSER, 'v/user/specials')
def specials(req):
    u = req.login_user()
    return [{'workerIcon': w['workerIcon'], 'orderBy': i, 'workerId': w['workerId'], 'workerName': w['workerName'],
             'workerPhone': w['workerPhone'], 'status': w['status'], 'score': w['score']}
            for i, w in enumerate(worker(x) for x in u['specials'])]


@route('GET', FUSER, 'v/getAlmightyManagerList')
def house_keepers(req):
    req.login_user()
    return CAT['houseKeepers']


@route('GET', FUSER, 'a/getInsList')
def insurance_list(req):
    return {'data': CAT['insurance']}


@route('GET', FUSER, 'v/orders/autoMaintenanceOrder')
def maintenance_records(req):
    u = req.login_user()
    done = [o for o in store.user_orders(u) if o.get('kind') == 'service' and o['categoryCode'] == 'maintain'
            and o['orderStatus'] in ('40', '50', '60')]
    return {'content': [{'orderId': o['orderId'], 'productName': o['productName'], 'orderTime': o['createDate'],
                         'location': o['location'], 'productSalePrice': o['salePrice'], 'count': o['count'],
                         'productPic': o['productPic']} for o in done]}


@route('GET', FUSER, 'v/inspection/queryAutoLnspectionList')
def inspection_reports(req):
    req.login_user()
    return []


@route('GET', FUSER, 'a/getUrlByCode')
def share_url(req):
    return CAT['shareConfigs'].get(req.arg('shareCode') or '', CAT['shareConfigs']['default'])


@route('GET', FUSER, 'a/NewLink')
@route('GET', FUSER, 'a/Link')
def new_link(req):
    key = '%s-%s-%s' % (req.arg('linkType'), req.arg('channelType'), req.arg('channelVal') or req.arg('orderId'))
    return {'linkId': 'L' + str(abs(hash(key)) % 10 ** 10), 'url': 'https://m.roadly.example/share/index.html'}


@route('GET', FUSER, 'a/save')
def save(req):
    return {'result': True}


@route('GET', FUSER, 'a/wechat/getCodeParams')
def wechat_params(req):
    return {'id': 'cfg%s%s' % (req.arg('request_type') or '', req.arg('app_type') or ''), 'scope': 'snsapi_userinfo',
            'state': store.new_id('ST')}


def wechat_user(code):
    """The WeChat account a sign-in code stands for (the code is what the WeChat stand-in returns)."""
    if not code:
        fail('3090', '微信授权失败')
    return 'union-' + code


@route('GET', FUSER, 'a/wechat/isNeedBindPhone')
def wechat_need_bind(req):
    union = wechat_user(req.arg('code'))
    u = next((x for x in store.USERS.values() if x.get('weixin') == union), None)
    if u is None:
        return {'isNeedBind': '1', 'unionid': union, 'message': '请绑定手机号'}
    s = store.new_session(u)
    req._session = s
    return {'isNeedBind': '0', 'unionid': union, 'phone': u['phone'], 'connectid': s['token'], 'message': ''}


@route('POST', FUSER, 'a/wechat/bindPhoneAndWeixin')
def wechat_bind_phone(req):
    phone, union = req.arg('phone'), req.arg('unionid')
    if not union:
        fail('3090', '微信授权失败')
    u = store.user_by_phone(phone)
    if u is None:
        fail('2004', '该手机号未注册')
    u['weixin'] = union
    s = store.new_session(u)
    req._session = s
    return {'bind_success': '1', 'phone': phone, 'unionid': union, 'connectid': s['token'], 'isNeedBind': '0',
            'message': '绑定成功'}


@route('GET', FUSER, 'v/wechat/bindWeixinLogin')
def wechat_bind_login(req):
    u = req.login_user()
    u['weixin'] = wechat_user(req.arg('code'))
    return {'bind_success': '1', 'unionid': u['weixin'], 'phone': u['phone'], 'message': '绑定成功'}


@route('GET', FUSER, 'v/wechat/unBindWeixinLogin')
def wechat_unbind(req):
    u = req.login_user()
    u['weixin'] = None
    return {'bind_success': '0', 'phone': u['phone'], 'message': '已解除绑定'}


@route('POST', FUSER, 'v/orders/finish')
def finish(req):
    # given a worker: the user keeps the worker as an own worker; given an order served and
    # paid: the user confirms it finished
    u = req.login_user()
    oid = req.arg('orderId')
    if store.find(CAT['workers'], 'workerId', oid):
        if oid not in u['specials']:
            u['specials'].append(oid)
        return {}
    u, o = service_order(req, oid)
    if o['orderStatus'] != '40' or o['payStatus'] != '1':
        fail('3048', '订单当前状态不能确认完成')
    set_status(o, '50')
    return {}


@route('GET', FUSER, 'v/orders/result')
def order_result(req):
    u = req.login_user()
    oid = req.arg('orderId')
    if store.find(CAT['workers'], 'workerId', oid):
        return {'result': oid in u['specials']}
    u, o = service_order(req, oid)
    return {'result': o['evaluated']}


@route('GET', FUSER, 'v/orders/evaluate')
def order_evaluate(req):
    u, o = service_order(req, req.arg('orderId'))
    e = store.find(store.EVALUATIONS, 'orderId', o['orderId'])
    if not e:
        fail('3046', '该订单还没有评价', 404)
    w = o.get('worker') or {}
    return {'score': float(e['score']), 'content': e['content'], 'label': e['label'],
            'workerIcon': w.get('workerIcon', ''), 'workerName': w.get('workerName', ''),
            'workerTotalNum': w.get('serviceTimes', 0)}


@route('GET', FUSER, 'v/orders/evaluate/shareParam')
def evaluate_share(req):
    u, o = service_order(req, req.arg('orderId'))
    # the share parameter is a string the app appends to its share link ("...?key=" + result)
    return {'result': o['orderId']}


@route('POST', FUSER, 'v/cicard/confirm')
def confirm_calc_card(req):
    u = req.login_user()
    w = store.find(u['washCards'], 'cardNumber', req.arg('cardNo')) or store.find(u['washCards'], 'cardId', req.arg('cardNo'))
    if not w:
        fail('3049', '洗车卡不存在', 404)
    w['endPayTime'] = req.arg('endPayTime')
    return {}


@route('GET', FUSER, 'v/reset/token')
def fuser_reset_token(req):
    u = req.login_user()
    return {'token': store.new_id('TK') + u['userId'], 'cardId': req.arg('cardId') or ''}


@route('GET', APP, 'a/pay4App')
def pay_page(req):
    # the pay page of a web payment: it shows the order, which stays unpaid
    o = store.ORDERS.get(req.arg('orderId') or '')
    if not o:
        fail('3040', '订单不存在', 404)
    return Raw('<html><body><h3>订单 %s</h3><p>应付 %.2f 元，尚未支付</p></body></html>'
               % (o['orderId'], o.get('payAmount', 0) / 100.0), 'text/html; charset=UTF-8')


@route('GET', FUSER, 'v/wechat/loginResult')
def wechat_login_result(req):
    u = req.login_user()
    if not u.get('weixin'):
        fail('3091', '未绑定微信')
    return {'bind_success': '1', 'unionid': u['weixin'], 'phone': u['phone'], 'isNeedBind': '0', 'message': ''}
