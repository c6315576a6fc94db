"""Stands in for the rest of the newest program's app API (HuijiaApi, under /api/v3/app/rest/):
shops and their goods, favourites, goods orders, coupons, messages, the wallet (coins, cards,
wash cards, fuel card), invite codes, road rescue, map look-ups and fuel prices. Same wire format
as api_huijia.py.
"""
import store
from store import CAT
from server import route, fail
import api_service

APP, FUSER = 'app', 'fuser'


# ---------------------------------------------------------------- shops and goods


def dist_m(lat1, lng1, lat2, lng2):
    if not (lat1 and lng1):
        return 0
    return int(api_service.distance_km(lat1, lng1, lat2, lng2) * 1000)


def num(req, name):
    try:
        return float(req.arg(name, default=0))
    except ValueError:
        return 0.0


def shop(sid):
    for s in CAT['shops']:
        if s['shopId'] == sid:
            return s
    fail('4001', '商户不存在', 404)


def commodity(cid):
    for s in CAT['shops']:
        for c in s['commodities']:
            if c['commodityId'] == cid:
                return s, c
    fail('4002', '商品不存在', 404)


def sold(sid=None, cid=None):
    """Goods sold through orders here, added to the catalogue's count."""
    n = 0
    for o in store.ORDERS.values():
        for line in o.get('lines', []):
            if (sid and line['shopId'] == sid) or (cid and line['commodityId'] == cid):
                n += line['quantity']
    return n


def shops_near(req, keyword=None, ability=None, shop_type=None, tag=None):
    city = req.arg('cityCode')
    lat, lng = num(req, 'lat'), num(req, 'lng')
    radius = req.int_arg('radius', 0)
    out = []
    for s in CAT['shops']:
        if city and s['cityCode'][:4] != city[:4]:
            continue
        if keyword and keyword not in s['name'] and not any(keyword in c['name'] for c in s['commodities']):
            continue
        if ability and not set(ability.split(',')) & set(s['serviceAbility']):
            continue
        if tag and tag not in s['mallTag']:
            continue
        if shop_type and shop_type != s['shopType']:
            continue
        d = dist_m(lat, lng, s['lat'], s['lng'])
        if radius and d > radius:
            continue
        out.append((d, s))
    if req.arg('sort') in ('score', '2'):
        out.sort(key=lambda x: -x[1]['score'])
    else:
        out.sort(key=lambda x: x[0])
    return out


def shop_list_vo(s, d, u):
    return {'shopId': s['shopId'], 'name': s['name'], 'address': s['address'], 'thumbnailImage': s['thumbnailImage'],
            'lat': s['lat'], 'lng': s['lng'], 'distance': d, 'shopScore': s['score'], 'score': s['score'],
            'saleAmount': sum(c['saleAmount'] for c in s['commodities']) + sold(sid=s['shopId']),
            'fixedTel': s['fixedTel'], 'phone': s['phone'], 'mallTag': s['mallTag'],
            'favorite': bool(u) and s['shopId'] in u['favShops']}


def commodity_list_vo(c):
    return {'commodityId': c['commodityId'], 'skuId': c['commodityId'] + '-1', 'name': c['name'],
            'thumbnailImage': c['pictures'][0], 'price': c['price'], 'originalPrice': c['originalPrice'],
            'saleAmount': c['saleAmount'] + sold(cid=c['commodityId']),
            'commonAttributes': [{'featureId': c['categoryId'], 'featureName': c['nameAssist']}]}


@route('GET', APP, 'a/shops/query')
def shops_query(req):
    u = req.user()
    found = shops_near(req, shop_type=req.arg('shopType'), tag=req.arg('mallTag'))
    return store.page([shop_list_vo(s, d, u) for d, s in found], req.int_arg('page'), req.int_arg('size', 10))


@route('GET', APP, 'a/shops/search')
def shops_search(req):
    u = req.user()
    found = shops_near(req, keyword=req.arg('keyWord'))
    return store.page([shop_list_vo(s, d, u) for d, s in found], req.int_arg('page'), req.int_arg('size', 10))


@route('GET', APP, 'a/shops/commodityQuery')
def shops_with_commodities(req):
    ability = req.arg('serviceAbility')
    found = shops_near(req, ability=ability)
    out = []
    for d, s in found:
        cs = [commodity_list_vo(c) for c in s['commodities'] if not ability or c['categoryCode'] in ability.split(',')]
        out.append({'shopId': s['shopId'], 'name': s['name'], 'address': s['address'], 'lat': str(s['lat']),
                    'lng': str(s['lng']), 'distance': d, 'fixedTel': s['fixedTel'], 'phone': s['phone'],
                    'commodityList': cs})
    return store.page(out, req.int_arg('page'), req.int_arg('size', 10))


def shop_vo(s, u):
    es = [e for e in store.EVALUATIONS if e.get('shopId') == s['shopId']]
    newest = {'nickName': es[0]['userName'], 'evaluate': es[0]['content'], 'evaluateDate': es[0]['createTime']} if es else None
    return {'shopId': s['shopId'], 'name': s['name'], 'address': s['address'], 'score': s['score'],
            'shopScore': s['score'], 'serviceTime': s['serviceTime'], 'serviceAbilityDesc': s['serviceAbilityDesc'],
            'fixedTel': s['fixedTel'], 'phone': s['phone'], 'lng': s['lng'], 'lat': s['lat'],
            'thumbnailImage': s['thumbnailImage'], 'specialSkill': s['specialSkill'],
            'favorite': bool(u) and s['shopId'] in u['favShops'], 'groupon': s['groupon'], 'newEvaluate': newest,
            'saleAmount': sum(c['saleAmount'] for c in s['commodities']) + sold(sid=s['shopId']),
            'totalEvaluateNum': len(es), 'totalGoodNum': len([e for e in es if e['score'] >= 4])}


@route('GET', APP, 'a/shops/{shopId}')
def shop_detail(req, shopId):
    return shop_vo(shop(shopId), req.user())


def commodities(req, keyword=None):
    cats = req.query.get('bcIds') or req.arg('bcIds')
    cats = [c for c in (cats or '').split(',') if c]
    shop_id = req.arg('shopId')
    out = []
    for d, s in shops_near(req, keyword=keyword):
        if shop_id and s['shopId'] != shop_id:
            continue
        for c in s['commodities']:
            if cats and c['categoryId'] not in cats and c['categoryCode'] not in cats:
                continue
            if keyword and keyword not in c['name'] and keyword not in s['name']:
                continue
            out.append(commodity_list_vo(c))
    if req.arg('sort') in ('price', '1'):
        out.sort(key=lambda c: c['price'])
    return store.page(out, req.int_arg('page'), req.int_arg('size', 10))


@route('GET', APP, 'a/commodity/query')
def commodity_query(req):
    return commodities(req)


@route('GET', APP, 'a/commodity/search')
def commodity_search(req):
    return commodities(req, req.arg('keyWord'))


@route('GET', APP, 'a/commodity/{cId}')
def commodity_detail(req, cId):
    s, c = commodity(cId)
    u = req.user()
    es = [e for e in store.EVALUATIONS if e.get('commodityId') == cId]
    return {'commodityId': c['commodityId'], 'name': c['name'], 'nameAssist': c['nameAssist'], 'descript': c['descript'],
            'pictures': c['pictures'], 'price': c['price'], 'originalPrice': c['originalPrice'], 'score': s['score'],
            'totalGoodNum': len([e for e in es if e['score'] >= 4]), 'totalEvaluateNum': len(es),
            'favorite': bool(u) and cId in u['favCommodities'], 'catalogId': c['categoryId'], 'shopId': s['shopId'],
            'skuList': [{'skuId': cId + '-1'}],
            'shop': {'shopId': s['shopId'], 'shopName': s['name'], 'address': s['address'], 'fixedTel': s['fixedTel'],
                     'phone': s['phone'], 'lat': s['lat'], 'lng': s['lng'], 'score': s['score']}}


# ---------------------------------------------------------------- favourites


@route('GET', APP, 'v/favorites/shops')
def fav_shops(req):
    u = req.login_user()
    lat, lng = num(req, 'lat'), num(req, 'lng')
    out = [shop_list_vo(s, dist_m(lat, lng, s['lat'], s['lng']), u) for s in (shop(i) for i in u['favShops'])]
    return store.page(out, req.int_arg('page'), req.int_arg('size', 10))


@route('POST', APP, 'v/favorites/shops/{shopId}')
def fav_shop_add(req, shopId):
    u = req.login_user()
    shop(shopId)
    if shopId not in u['favShops']:
        u['favShops'].insert(0, shopId)
    return {'result': True, 'favorite': True}


@route('DELETE', APP, 'v/favorites/shops/{shopId}')
def fav_shop_remove(req, shopId):
    u = req.login_user()
    if shopId in u['favShops']:
        u['favShops'].remove(shopId)
    return {'result': True, 'favorite': False}


@route('GET', APP, 'v/favorites/commodity')
def fav_commodities(req):
    u = req.login_user()
    out = []
    for cid in u['favCommodities']:
        s, c = commodity(cid)
        out.append({'commodityId': cid, 'name': c['name'], 'thumbnailImage': c['pictures'][0], 'price': c['price'],
                    'originalPrice': c['originalPrice'], 'saleAmount': c['saleAmount'] + sold(cid=cid)})
    return store.page(out, req.int_arg('page'), req.int_arg('size', 10))


@route('POST', APP, 'v/favorites/commodity/{cId}')
def fav_commodity_add(req, cId):
    u = req.login_user()
    commodity(cId)
    if cId not in u['favCommodities']:
        u['favCommodities'].insert(0, cId)
    return {'result': True, 'favorite': True}


@route('DELETE', APP, 'v/favorites/commodity/{cId}')
def fav_commodity_remove(req, cId):
    u = req.login_user()
    if cId in u['favCommodities']:
        u['favCommodities'].remove(cId)
    return {'result': True, 'favorite': False}


# ---------------------------------------------------------------- goods orders
# payStatus is the order's type (10 awaiting payment, 30 paid), totalStatus its sub-state
# (100 awaiting payment, 200 paid, 300 shipped, 400 completed, 600 cancelled)

def goods_order(req, oid):
    u = req.login_user()
    o = store.ORDERS.get(oid or '')
    if not o or o['userId'] != u['userId'] or o['deleted'] or o.get('kind') != 'goods':
        fail('4010', '订单不存在', 404)
    return u, o


def coupon_vo(c):
    return {'couponId': c['couponId'], 'couponName': c['name'], 'couponType': c.get('couponType', '1'),
            'amount': c['amount'], 'status': c['status'], 'usedStatus': 1 if c['status'] == 1 else 0,
            'usedTime': c.get('usedTime', ''), 'overdue': c['status'] == 2, 'deadTime': c['endDate'],
            'effectTime': c['getDate'][:10], 'describe': c.get('desc', ''), 'payCode': '', 'refundStatus': '',
            'introductions': [c.get('desc', '')]}


def line_price(lines):
    return sum(l['unitPrice'] * l['quantity'] for l in lines)


@route('POST', APP, 'v/orders')
def create_goods_order(req):
    u = req.login_user()
    b = req.body()
    lines = []
    for item in b.get('orderCommodityVOs') or []:
        # the order names each goods item by its sku (commodityId + "-1") or its id
        s, c = commodity(item.get('commodityId') or (item.get('skuId') or '').rsplit('-', 1)[0])
        q = int(item.get('quantity') or item.get('number') or 1)
        if q < 1:
            fail('4011', '数量不正确')
        lines.append({'shopId': s['shopId'], 'commodityId': c['commodityId'], 'commodityName': c['name'],
                      'commodityPic': c['pictures'][0], 'quantity': q, 'unitPrice': c['price'],
                      'originalPrice': c['originalPrice'], 'deliveryType': c['deliveryType']})
    if not lines:
        fail('4012', '请选择商品')
    delivery = int(b.get('deliveryType') or lines[0]['deliveryType'])
    contact = b.get('contactOrderVO') or {}
    if delivery == 2 and not contact.get('address'):
        fail('4013', '请填写收货地址')
    total = line_price(lines)
    discounts = []
    for cid in b.get('conponId') or []:
        c = store.find(u['coupons'], 'couponId', cid)
        if not c or c['status'] != 0:
            fail('4014', '优惠券不可用')
        c['status'] = 1
        c['usedTime'] = store.now_str()
        discounts.append({'name': c['name'], 'amount': min(c['amount'], total), 'couponId': cid})
    pay = max(total - sum(d['amount'] for d in discounts), 0)
    o = store.new_order(u, kind='goods', lines=lines, deliveryType=delivery, deliveryCost=0, saleAmount=total,
                        payAmount=pay, realPayAmount=0, discounts=discounts, contact=contact,
                        invoice=b.get('invoiceOrderVO') or {}, payStatus=10, totalStatus=100,
                        commodityType=3 if delivery == 2 else 1)
    return {'orderId': o['orderId'], 'payAmount': pay, 'result': True}


def goods_list_vo(o):
    return {'orderId': o['orderId'], 'deliveryCost': o['deliveryCost'], 'payStatus': str(o['payStatus']),
            'totalStatus': str(o['totalStatus']),
            'orderVOs': [{'commodityId': l['commodityId'], 'commodityName': l['commodityName'],
                          'commodityPic': l['commodityPic'], 'quantity': l['quantity'], 'unitPrice': l['unitPrice'],
                          'originalPrice': l['originalPrice'], 'shopName': shop(l['shopId'])['name'], 'cardVOs': [],
                          'vouchersDTOs': []} for l in o['lines']]}


GOODS_FILTERS = {0: None, 1: (100,), 2: (200,), 3: (300,)}


@route('GET', APP, 'v/orders/query')
def goods_orders(req):
    u = req.login_user()
    want = GOODS_FILTERS.get(req.int_arg('orderStatus', 0))
    kind = req.int_arg('commodityType', 0)
    out = [goods_list_vo(o) for o in store.user_orders(u) if o.get('kind') == 'goods'
           and (not kind or o['commodityType'] == kind) and (want is None or o['totalStatus'] in want)]
    return store.page(out, req.int_arg('page'), req.int_arg('size', 10))


@route('GET', APP, 'v/orders/{orderId}/detail')
def goods_order_detail(req, orderId):
    u, o = goods_order(req, orderId)
    vo = goods_list_vo(o)
    vo.update({'deliveryType': o['deliveryType'], 'orderCategory': o['commodityType'], 'realPayAmount': o['realPayAmount'],
               'logisticsCode': '', 'logisticsCompanyCode': '', 'saleAmount': o['saleAmount'], 'payAmount': o['payAmount'],
               'evaluation': o['evaluated'], 'payStatus': o['payStatus'], 'totalStatus': o['totalStatus'], 'payType': 0,
               'contactOrderVO': o['contact'], 'invoiceOrderVO': o['invoice'], 'orderTime': o['createDate'],
               'discountVOs': [{'name': d['name'], 'amount': d['amount']} for d in o['discounts']],
               'vouchersDTOs': [{'couponId': 'V' + o['orderId'], 'deadTime': ''}] if o['payStatus'] == 30 and o['deliveryType'] == 3 else []})
    return vo


@route('DELETE', APP, 'v/orders/{orderId}/delete')
def goods_order_delete(req, orderId):
    u, o = goods_order(req, orderId)
    if o['totalStatus'] in (100, 200, 300):
        fail('4015', '未完成的订单不能删除')
    o['deleted'] = True
    return {}


@route('POST', APP, 'v/queryCoupon')
def coupons_for_order(req):
    u = req.login_user()
    b = req.body()
    total = 0
    for item in b.get('commodityVOs') or []:
        s, c = commodity(item.get('commodityId'))
        total += c['price'] * int(item.get('quantity') or item.get('number') or 1)
    usable = [coupon_vo(c) for c in u['coupons'] if c['status'] == 0 and c.get('minAmount', 0) <= total]
    return {'result': usable}


# ---------------------------------------------------------------- coupons


@route('GET', APP, 'v/coupon/query')
def coupon_query(req):
    u = req.login_user()
    t = req.arg('couponType')
    cs = [coupon_vo(c) for c in u['coupons'] if not t or t in ('0', 'all') or str(c.get('couponType', '1')) == t]
    return store.page(cs, req.int_arg('page'), req.int_arg('size', 10))


@route('GET', APP, 'v/washCoupon/query')
def wash_coupon_query(req):
    u = req.login_user()
    st = req.int_arg('status', 0)
    cs = [coupon_vo(c) for c in u['coupons'] if c['status'] == st and c.get('categoryCode') in ('carwash', 'clean', None)]
    return store.page(cs, req.int_arg('page'), req.int_arg('size', 10))


@route('GET', APP, 'v/getWashcarCoupon')
def wash_car_coupons(req):
    u = req.login_user()
    return {'result': [coupon_vo(c) for c in u['coupons'] if c['status'] == 0
                       and c.get('categoryCode') in ('carwash', 'clean', None)]}


@route('PUT', APP, 'v/useTicket')
def use_ticket(req):
    u = req.login_user()
    c = store.find(u['coupons'], 'couponId', req.arg('ticketId'))
    if not c or c['status'] != 0:
        fail('4020', '洗车券不可用')
    if req.arg('shopId'):
        shop(req.arg('shopId'))
    c['status'] = 1
    c['usedTime'] = store.now_str()
    c['usedShop'] = req.arg('shopId')
    return {'result': True, 'ticketId': c['couponId']}


# ---------------------------------------------------------------- messages


def push_vo(m):
    return {'msgId': m['messageId'], 'messageTitle': m['title'], 'messageContent': m['content'],
            'messageStatus': m['status'], 'createTime': m['createDate'], 'operateType': '0', 'appPage': '',
            'openAppArgs': '', 'url': ''}


@route('GET', APP, 'message')
def messages(req):
    u = req.login_user()
    return store.page([push_vo(m) for m in u['messages']], req.int_arg('page'), req.int_arg('size', 10))


@route('DELETE', APP, 'message')
def clear_messages(req):
    req.login_user()['messages'][:] = []
    return {}


@route('PUT', APP, 'message/updateStatus')
def read_messages(req):
    u = req.login_user()
    ids = (req.arg('messageIds') or '').split(',')
    for m in u['messages']:
        if m['messageId'] in ids:
            m['status'] = req.arg('messageStatus') or '2001'
    return {}


@route('DELETE', APP, 'message/{messageId}')
def delete_message(req, messageId):
    u = req.login_user()
    m = store.find(u['messages'], 'messageId', messageId)
    if not m:
        fail('4030', '消息不存在', 404)
    u['messages'].remove(m)
    return {}


# ---------------------------------------------------------------- wallet


@route('GET', APP, 'v/huiCoin/query')
def coin_log(req):
    u = req.login_user()
    return store.page(u['coinLog'], req.int_arg('page'), req.int_arg('size', 10))


@route('GET', APP, 'a/exchangeMoney')
def exchange_money(req):
    return {'amount': '100'}


@route('GET', APP, 'v/users/memberCards')
def member_cards(req):
    # the member cards: type 0 the fuel card, 2 a rescue (service) card with its car; wash cards
    # have their own lists
    u = req.login_user()
    out = []
    if u.get('oilCard'):
        c = u['oilCard']
        out.append({'cardNo': c['cardNum'], 'cardName': '加油卡', 'cardType': '0', 'type': '0', 'valid': True,
                    'oilCardTypeCode': c['cardType'], 'oilCardTypeName': c['productDesc'], 'nickName': c['name'],
                    'beginDate': c['bindDate'], 'endDate': '', 'autoTag': ''})
    for r in u['rescueCards']:
        out.append({'cardNo': r['cardNumber'], 'cardName': r['name'], 'cardType': '0', 'type': '2', 'valid': True,
                    'beginDate': r['startTime'], 'endDate': r['endTime'], 'autoTag': r['carTag']})
    return out


@route('GET', APP, 'a/queryUrlCardUrl')
def card_url(req):
    # the page that sells cards of a type (result: its address)
    url = 'https://m.roadly.example/card/buy.html?cardType=%s' % (req.arg('cardType') or '1')
    return {'result': url, 'url': url}


CARDS = {}   # card numbers the backend has issued: number -> {password, kind, times/amount}


def issued_card(number, password):
    c = CAT.get('issuedCards', {}).get(number)
    if not c or c['password'] != password:
        fail('4040', '卡号或密码错误')
    if number in CARDS:
        fail('4041', '该卡已激活')
    return c


@route('PUT', APP, 'v/card/active')
def activate_card(req):
    u = req.login_user()
    if not req.arg('cardNumber') and str(req.arg('productType')) == '2':
        # the car-wash (smxc) count card is bound by its password alone: productType 2, no number
        for number, c in CAT.get('issuedCards', {}).items():
            if c['password'] == req.arg('password') and number not in CARDS and c['kind'] == 'wash' and c.get('times'):
                CARDS[number] = u['userId']
                add_wash_card(u, number, c)
                return {'result': True, 'name': c['name']}
        fail('4040', '卡密错误或已使用')
    c = issued_card(req.arg('cardNumber'), req.arg('password'))
    CARDS[req.arg('cardNumber')] = u['userId']
    if c['kind'] == 'rescue':
        car = api_service.car_of(u, req.arg('carId'))
        u['rescueCards'].append({'cardNumber': req.arg('cardNumber'), 'name': c['name'], 'carTag': car['autoTag'],
                                 'autoId': car['autoId'], 'startTime': store.now_str(fmt='%Y-%m-%d'),
                                 'endTime': store.now_str(store.now_ms() + 365 * 86400000, '%Y-%m-%d'),
                                 'ruleHref': 'https://m.roadly.example/rescue/rule.html', 'jmjy': False})
    else:
        add_wash_card(u, req.arg('cardNumber'), c)
    return {'result': True, 'name': c['name']}


def add_wash_card(u, number, c):
    u['washCards'].append({'cardNumber': number, 'cardId': store.new_id(), 'name': c['name'],
                           'times': c.get('times', 0), 'remainTimes': c.get('times', 0),
                           'activeTime': store.now_str(),
                           'endDate': store.now_str(store.now_ms() + 365 * 86400000, '%Y-%m-%d'), 'uses': []})
    u['balance'] += c.get('amount', 0)


@route('PUT', APP, 'v/washingCard/active')
def activate_washing_card(req):
    u = req.login_user()
    c = issued_card(req.arg('cardNumber'), req.arg('password'))
    CARDS[req.arg('cardNumber')] = u['userId']
    add_wash_card(u, req.arg('cardNumber'), c)
    # amount: what the card put on the wash card balance (fen), which the success page shows
    return {'result': True, 'name': c['name'], 'amount': c.get('amount', 0)}


@route('PUT', FUSER, 'v/washingCard/activeByPsword')
def activate_by_password(req):
    u = req.login_user()
    for number, c in CAT.get('issuedCards', {}).items():
        if c['password'] == req.arg('password') and number not in CARDS and c['kind'] == 'wash':
            CARDS[number] = u['userId']
            add_wash_card(u, number, c)
            return {}
    fail('4040', '卡密错误或已使用')


def calc_info(w):
    return {'cardId': w['cardId'], 'times': str(w['times']), 'canUseNowNum': str(w['remainTimes']),
            'remainTimes': str(w['remainTimes']), 'effectTime': w['activeTime'][:10], 'endTime': w['endDate'],
            'instructions': ['每次洗车抵扣一次']}


@route('GET', APP, 'v/queryWashCalcInfo')
def wash_calc_info(req):
    u = req.login_user()
    return {'result': [calc_info(w) for w in u['washCards'] if w['times']]}


@route('GET', APP, 'v/queryWashCalcConsumeInfo')
def wash_calc_consume(req):
    u = req.login_user()
    w = store.find(u['washCards'], 'cardId', req.arg('cardId'))
    return store.page(w['uses'] if w else [], req.int_arg('page'), req.int_arg('size', 10))


@route('GET', APP, 'v/pay/washCards')
def wash_card_income(req):
    u = req.login_user()
    out = [{'createTime': w['activeTime'], 'deadTime': w['endDate'] + ' 23:59:59', 'amount': CAT.get('issuedCards', {}).get(w['cardNumber'], {}).get('amount', 0)}
           for w in u['washCards']]
    return store.page(out, req.int_arg('page'), req.int_arg('size', 10))


@route('GET', APP, 'v/pay/consumeWashCards')
def wash_card_consume(req):
    u = req.login_user()
    out = [{'consumeTime': o['createDate'], 'amount': o.get('balancePaid', 0)} for o in store.user_orders(u) if o.get('balancePaid')]
    return store.page(out, req.int_arg('page'), req.int_arg('size', 10))


@route('GET', APP, 'a/washingcard/findallactivity')
def washing_card_activities(req):
    return {'activities': [], 'result': []}


@route('GET', APP, 'v/lastWashCarDay')
def last_wash_day(req):
    u = req.login_user()
    done = [o for o in store.user_orders(u) if o.get('kind') == 'service' and o['orderStatus'] in ('40', '50', '60')]
    return {'lastWashCarDay': done[0]['updateTime'][:10] if done else '', 'days': 0}


@route('GET', APP, 'v/resetToken')
def reset_token(req):
    u = req.login_user()
    return {'token': store.new_id('TK') + u['userId'], 'cardId': req.arg('cardId') or ''}


# fuel card

@route('GET', APP, 'v/oil/getMyOilCardInfo')
def my_oil_card(req):
    u = req.login_user()
    c = u.get('oilCard')
    # the card type by the name the bind form gives it: 1 个人卡, 2 企业卡
    return {'possess': 1 if c else 0,
            'oilCardVO': c and dict(c, cardType={'1': '个人卡', '2': '企业卡'}.get(c['cardType'], c['cardType']))}


@route('PUT', APP, 'v/oil/bindOilCard')
def bind_oil_card(req):
    u = req.login_user()
    number = req.arg('cardNum') or ''
    if len(number) < 16 or not number.isdigit():
        fail('4050', '请输入正确的加油卡号')
    if not req.arg('idNum') or not req.arg('idName'):
        fail('4051', '请填写持卡人信息')
    if any(x.get('oilCard') and x['oilCard']['cardNum'] == number for x in store.USERS.values()):
        fail('4052', '该卡已被绑定')
    u['oilCard'] = {'cardNum': number, 'name': req.arg('idName'), 'idNumber': req.arg('idNum'),
                    'orign': req.arg('orign') or '', 'cardType': req.arg('orign', 'type') or '1', 'guaShi': 0, 'amount': 0,
                    'lastMonthConsumeAmount': 0, 'lastCashbackAmount': 0, 'totalCashbackAmount': 0,
                    'productDesc': '嘉油卡', 'privilegeDesc': '加油返利', 'bindDate': store.now_str(fmt='%Y-%m-%d')}
    return {}


@route('PUT', APP, 'v/oil/supplyAddress')
def oil_supply_address(req):
    u = req.login_user()
    if not u.get('oilCard'):
        fail('4053', '您还没有绑定加油卡')
    b = req.body()
    if not store.use_verified(u['phone'], b.get('checkCode')):
        fail('2002', '验证码错误或已过期')
    u['oilCard']['guaShi'] = 1
    u['oilCard']['delivery'] = {k: b.get(k) for k in ('name', 'mobile', 'address')}
    return {}


@route('GET', APP, 'v/oil/getRefuelList')
def refuel_list(req):
    req.login_user()
    return store.page([], req.int_arg('page'), req.int_arg('size', 10))


@route('GET', APP, 'v/oil/getRebateList')
def rebate_list(req):
    req.login_user()
    return store.page([], req.int_arg('page'), req.int_arg('size', 10))


@route('GET', APP, 'a/oilResource/currentOilPrice')
def oil_prices(req):
    return CAT['oilPrices']


@route('GET', APP, 'a/oilResource/slideOilStationList')
def oil_stations(req):
    lat, lng = num(req, 'currentlat'), num(req, 'currentlnt')
    radius = req.int_arg('radius', 0)
    brand = req.arg('brand')
    out = []
    for s in CAT['oilStations']:
        d = dist_m(lat, lng, s['lat'], s['lng'])
        if (radius and d > radius) or (brand and brand not in ('all', s['brand'])):
            continue
        flags = [k for k in ('doRecharge', 'doCard', 'doPoint', 'doDiscount') if req.arg(k) == 'true']
        if any(not s[k] for k in flags):
            continue
        out.append({'name': s['name'], 'address': s['address'], 'lat': s['lat'], 'lng': s['lng'], 'distance': d,
                    'discountInfo': s['discountInfo'], 'oilPriceList': CAT['oilPrices'], 'doDiscount': s['doDiscount'],
                    'doRecharge': s['doRecharge'], 'doCard': s['doCard'], 'doPoint': s['doPoint']})
    out.sort(key=lambda s: s['distance'])
    return store.page(out, req.int_arg('page'), req.int_arg('size', 10))


# ---------------------------------------------------------------- invite codes


def invite_code_of(u):
    return 'I' + u['userId']


@route('POST', APP, 'inviteCode')
def submit_invite_code(req):
    u = req.login_user()
    code = (req.arg('code') or '').upper()
    owner = next((x for x in store.USERS.values() if invite_code_of(x) == code), None)
    if owner is None or owner is u:
        fail('4060', '邀请码无效')
    if u.get('inviteCode'):
        fail('4061', '您已填写过邀请码')
    u['inviteCode'] = code
    owner['coin'] += 10
    owner['coinLog'].insert(0, {'date': store.now_str(), 'money': 10.0, 'icon': '', 'detail': '邀请好友',
                                'description': '邀请 %s 注册' % u['phone']})
    return {}


@route('POST', APP, 'a/inviteCode/check')
def check_invite_code(req):
    code = (req.arg('code') or '').upper()
    return {'result': any(invite_code_of(x) == code for x in store.USERS.values())}


@route('GET', APP, 'inviteCode/isExist')
def invite_code_exists(req):
    u = req.login_user()
    return {'isExist': bool(u.get('inviteCode')), 'result': bool(u.get('inviteCode'))}


@route('GET', APP, 'inviteCode')
def invite_code_status(req):
    # inviteCode: the code the user filled in (whoever recommended them), empty until then
    u = req.login_user()
    return {'inviteCode': u.get('inviteCode') or '', 'code': invite_code_of(u), 'used': bool(u.get('inviteCode')),
            'invitedCode': u.get('inviteCode') or ''}


# ---------------------------------------------------------------- road rescue


@route('GET', APP, 'a/card/rescuecharge')
def rescue_charges(req):
    return CAT['rescueCharges']


@route('GET', APP, 'v/card/rescue')
def rescue_cards(req):
    u = req.login_user()
    return store.page(u['rescueCards'], req.int_arg('page'), req.int_arg('size', 10))


@route('POST', APP, 'v/rescueOrders')
def create_rescue_order(req):
    u = req.login_user()
    b = req.body()
    car = api_service.car_of(u, b.get('carId'))
    if not b.get('rescueContactPhone'):
        fail('4070', '请填写联系电话')
    o = store.new_order(u, kind='rescue', autoId=car['autoId'], carNumber=car['autoTag'],
                        faultType=b.get('rescueWay') or '', lat=b.get('lat'), lng=b.get('lng'),
                        phone=b.get('rescueContactPhone'), source=req.arg('source'), payAmount=0, payStatus=0,
                        rescueStatus='10')
    return {'orderId': o['orderId'], 'payAmount': 0, 'result': True}


@route('GET', APP, 'v/orders/resuce/query')
def rescue_orders(req):
    u = req.login_user()
    out = [{'orderId': o['orderId'], 'status': o['rescueStatus'], 'faultType': o['faultType'], 'carNumber': o['carNumber'],
            'orderTime': o['createDate'], 'logVOs': [{'logTime': f['time'], 'logDesc': f['desc']} for f in o['flow']]}
           for o in store.user_orders(u) if o.get('kind') == 'rescue']
    return store.page(out, req.int_arg('page'), req.int_arg('size', 10))


# ---------------------------------------------------------------- map look-ups (from the catalogue's places)


def places():
    for c in CAT['cities']:
        for s in CAT['shops'] + CAT['parkings']:
            if s['cityCode'] == c['cityId']:
                yield c, {'name': s['name'], 'address': s['address'], 'location': '%f,%f' % (s['lng'], s['lat']),
                          'tel': s['fixedTel'], 'adcode': s['areaCode'], 'pcode': c['cityId'][:2] + '0000', 'townCode': ''}


@route('GET', APP, 'a/gdmap/result')
@route('GET', APP, 'a/gdmap/key/result')
def poi_search(req):
    kw = req.arg('keywords') or ''
    city = req.arg('city')
    pois = [p for c, p in places() if (not kw or kw in p['name'] or kw in p['address'])
            and (not city or city in (c['cityId'], c['cityName']))]
    if req.arg('location'):
        # a search around the location sent ("lng,lat"): those within the radius in metres, nearest first
        lng, lat = [float(x) for x in req.arg('location').split(',')]

        def dist(p):
            plng, plat = [float(x) for x in p['location'].split(',')]
            return api_service.distance_km(lat, lng, plat, plng) * 1000
        pois = sorted([p for p in pois if dist(p) <= req.int_arg('radius', 3000)], key=dist)
    return {'infocode': '10000', 'pois': pois}


@route('GET', APP, 'a/gdmap/regeo/result')
def regeo(req):
    try:
        lng, lat = [float(x) for x in (req.arg('location') or '0,0').split(',')]
    except ValueError:
        lng = lat = 0.0
    c = api_service.nearest_city(lat, lng) or CAT['cities'][0]
    area = c['areas'][0]
    pois = [p for cc, p in places() if cc is c]
    comp = {'adcode': area['areaCode'], 'towncode': '', 'city': c['cityName'], 'district': area['areaName'],
            'citycode': c['cityId']}
    return {'infocode': '10000', 'formatted_address': c['cityName'] + area['areaName'], 'addressComponent': comp,
            'regeocode': {'formatted_address': c['cityName'] + area['areaName'], 'addressComponent': comp, 'pois': pois},
            'pois': pois}


@route('GET', 'root', 'v3/geocode/regeo')
def map_regeo(req):
    """The map service's reverse geocode, which the location client asks for a fix's address: the
    catalogue's city nearest to the point and, in it, the nearest district."""
    lng, lat = [float(x) for x in req.arg('location').split(',')]
    c = api_service.nearest_city(lat, lng, cap=float('inf'))
    a = min(c['areas'], key=lambda a: api_service.distance_km(lat, lng, a['lat'], a['lng']))
    city = c['cityName'] + '市'
    comp = {'province': c['province'], 'city': city, 'citycode': c['telCode'], 'district': a['areaName'],
            'adcode': a['areaCode'], 'streetNumber': {'street': a['street']}}
    return {'status': '1', 'info': 'OK', 'infocode': '10000',
            'regeocode': {'formatted_address': (c['province'] if c['province'] != city else '') + city + a['areaName'] + a['street'],
                          'addressComponent': comp}}


@route('GET', APP, 'v/violations')
def violations(req):
    u = req.login_user()
    car = api_service.car_of(u, req.arg('carId'))
    for k, n in (('engineCode', 'engineNo'), ('vinCode', 'frameNo')):
        if req.arg(n):
            car[k] = req.arg(n)
    if not car['engineCode'] or not car['vinCode']:
        fail('4080', '请补全发动机号和车架号')
    # the violations the catalogue records for the car's plate
    rows = CAT.get('violations', {}).get(car['autoTag'], [])
    p = store.page(rows, req.int_arg('page'), req.int_arg('size', 10))
    p.update({'wzCount': str(len(rows)), 'violationEntrys': p['content']})
    return p


@route('GET', APP, 'a/roadsideAssistance')
def roadside_assistance(req):
    return [{'assistanceType': g['assistanceType'], 'itemName': g['itemName'],
             'crmRoadsideAssistanceVOs': [dict(c, assistanceType=g['assistanceType'], itemName=g['itemName'])
                                          for c in g['companies']]} for g in CAT['roadsideAssistance']]


@route('GET', APP, 'v/bankCard/bankName')
def bank_name(req):
    req.login_user()
    no = (req.arg('cardNo') or '').replace(' ', '')
    name = CAT['cardBins'].get(no[:6])
    if len(no) < 12 or not name:
        fail('4081', '无法识别该银行卡')
    return {'result': name}
