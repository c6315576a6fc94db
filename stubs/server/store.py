"""Stands in for the backend's databases: users, sessions, SMS codes, cars, addresses, cards,
coupons, orders, messages and favourites, held in memory, plus the catalogue read from
catalogue.json. The route modules read and change them.
"""
import itertools
import json
import os
import random
import struct
import time
import zlib

HERE = os.path.dirname(os.path.abspath(__file__))
SERVER_DIR = ''


def log(msg):
    print(msg)


with open(os.path.join(HERE, 'catalogue.json'), encoding='utf-8') as f:
    CAT = json.load(f)

_ids = itertools.count(1001)


def new_id(prefix=''):
    """A new id: digits only (the beans read some ids as numbers), or a token with a prefix."""
    return '%s%d' % (prefix, next(_ids))


def now_ms():
    return int(time.time() * 1000)


def now_str(ms=None, fmt='%Y-%m-%d %H:%M:%S'):
    return time.strftime(fmt, time.localtime((ms if ms is not None else now_ms()) / 1000.0))


# ---------------------------------------------------------------- users and sessions

USERS = {}      # userId -> user
PHONES = {}     # phone -> userId
SESSIONS = {}   # token -> {'token', 'userId' or None, 'new', 'graphCode'}
SMS = {}        # phone -> {'code', 'type', 'at'}
VERIFIED = {}   # one-time token from a checked SMS code -> phone
TICKETS = {}    # login ticket -> issued at


def new_session(user=None):
    token = '%032x' % random.getrandbits(128)
    s = {'token': token, 'userId': user['userId'] if user else None, 'new': True}
    SESSIONS[token] = s
    return s


def find_session(values):
    """The session whose token is among these cookie/header values (or inside one of them)."""
    for v in values:
        if not v:
            continue
        if v in SESSIONS:
            return SESSIONS[v]
        for part in v.replace(';', ' ').replace('=', ' ').replace(',', ' ').split():
            if part in SESSIONS:
                return SESSIONS[part]
    return None


def end_sessions(user_id):
    for t in [t for t, s in SESSIONS.items() if s.get('userId') == user_id]:
        SESSIONS[t]['userId'] = None


def create_user(phone, password, name=None):
    uid = new_id()
    u = {
        'userId': uid, 'phone': phone, 'password': password or '', 'loginName': phone,
        'nickName': name or ('用户' + phone[-4:]), 'sex': '', 'icon': '', 'memberLevel': 0,
        'exp': 0, 'coin': 0.0, 'point': 0, 'balance': 0, 'payPassword': None,
        'createDate': now_str(), 'inviteCode': None, 'failedLogins': 0,
        'cars': [], 'addresses': [], 'bankCards': [], 'coupons': [], 'messages': [],
        'favShops': [], 'favCommodities': [], 'washCards': [], 'rescueCards': [], 'oilCard': None,
        'specials': [], 'coinLog': [], 'weixin': None,
    }
    USERS[uid] = u
    PHONES[phone] = uid
    for tpl in CAT.get('welcomeCoupons', []):
        give_coupon(u, tpl)
    add_message(u, '欢迎注册', '感谢您注册成为会员，新人优惠券已放入您的账户。')
    log('新用户 %s 手机 %s' % (uid, phone))
    return u


def user_by_phone(phone):
    uid = PHONES.get(phone or '')
    return USERS.get(uid) if uid else None


def issue_sms(phone, type_):
    code = '%06d' % random.randint(0, 999999)
    SMS[phone] = {'code': code, 'type': str(type_ or ''), 'at': time.time()}
    log('短信验证码 手机 %s 类型 %s: %s' % (phone, type_, code))
    return code


def check_sms(phone, code, consume=False):
    """True when code is the SMS code last sent to phone (valid 10 minutes)."""
    s = SMS.get(phone or '')
    ok = bool(s) and bool(code) and s['code'] == str(code) and time.time() - s['at'] < 600
    if ok and consume:
        del SMS[phone]
    return ok


def verified_token(phone):
    token = '%08d' % random.randint(0, 99999999)
    VERIFIED[token] = phone
    return token


def use_verified(phone, code):
    """A code is good for phone if it is its live SMS code or a token from a checked one."""
    if code and VERIFIED.get(code) == phone:
        del VERIFIED[code]
        return True
    return check_sms(phone, code, consume=True)


def add_message(u, title, content, kind='1'):
    u['messages'].insert(0, {'messageId': new_id(), 'title': title, 'content': content,
                             'type': kind, 'status': '2003', 'createDate': now_str(), 'at': now_ms()})


def give_coupon(u, tpl):
    c = dict(tpl)
    c['couponId'] = new_id()
    c['status'] = 0            # 0 usable, 1 used, 2 expired
    c['getDate'] = now_str()
    c['endDate'] = now_str(now_ms() + int(tpl.get('days', 30)) * 86400000, '%Y-%m-%d')
    u['coupons'].append(c)
    return c


# ---------------------------------------------------------------- orders

ORDERS = {}     # orderId -> order
EVALUATIONS = []  # all evaluations, newest first


def new_order(u, **fields):
    oid = new_id('20170')
    o = {'orderId': oid, 'orderNo': oid, 'userId': u['userId'], 'createDate': now_str(),
         'createTime': now_ms(), 'status': 0, 'statusName': '待支付', 'payStatus': 0,
         'evaluated': False, 'deleted': False, 'flow': []}
    o.update(fields)
    ORDERS[oid] = o
    order_flow(o, '订单已提交，等待支付')
    return o


def order_flow(o, text):
    o['flow'].append({'time': now_str(), 'desc': text, 'status': o['status']})


def user_orders(u):
    return [o for o in sorted(ORDERS.values(), key=lambda o: -o['createTime'])
            if o['userId'] == u['userId'] and not o['deleted']]


# ---------------------------------------------------------------- helpers


def page(items, page_no, size, first_page=0):
    """A Spring page of items: content, totalElements, totalPages, number, size, first, last."""
    size = max(int(size or 10), 1)
    n = max(int(page_no or 0) - first_page, 0)
    total = len(items)
    content = items[n * size:(n + 1) * size]
    pages = (total + size - 1) // size
    return {'content': content, 'totalElements': total, 'totalPages': pages,
            'number': n + first_page, 'size': size, 'numberOfElements': len(content),
            'first': n == 0, 'last': n + 1 >= pages}


def find(items, key, value):
    for it in items:
        if str(it.get(key)) == str(value):
            return it
    return None


def png(w, h, rgb):
    raw = b''.join(b'\x00' + bytes(rgb) * w for _ in range(h))

    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))


def png_for(path):
    """A plain picture for any image path: a solid colour the path picks."""
    hsh = zlib.crc32(path.encode())
    rgb = (64 + hsh % 160, 64 + (hsh >> 8) % 160, 64 + (hsh >> 16) % 160)
    return png(120, 60, rgb)
