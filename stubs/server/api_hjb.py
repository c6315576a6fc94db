"""Stands in for the wallet (a money fund account) server of the older program, under
https://jr.finance.example/halo/protected/ (its HjbApi, BankCardService and account opening page).

Each user may open one wallet: it holds a balance, bound bank cards, a pay password and its
history. Money comes in only through a transfer order, which a payment SDK would pay: here it
stays unpaid until a test's own call (/__test/pay with the order number) marks it paid. Money goes
out (withdraw) with the pay password, within the balance and the day's limits. Rates and activity
banners are the catalogue's (hjb). Amounts are kept in fen; the account screens read yuan where
their beans say so.
"""
import time

import store
from store import CAT
from server import route, fail
import api_huijia

HJB = 'hjb'


def wallet(u):
    if 'hjb' not in u:
        u['hjb'] = {'opened': False, 'name': '', 'idCard': '', 'accountNo': '', 'balance': 0, 'income': 0,
                    'payPassword': None, 'cards': [], 'pending': None, 'io': [], 'outs': []}
    return u['hjb']


def opened(req):
    u = req.login_user()
    w = wallet(u)
    if not w['opened']:
        fail('7001', '您还没有开通账户', 404)
    return u, w


def yuan(fen):
    return round(fen / 100.0, 2)


def week_day(ms):
    return '周' + '一二三四五六日'[time.localtime(ms / 1000.0).tm_wday]


def user_bean(u, w):
    card = next((c for c in w['cards'] if c['defaultFlag'] == 'Y'), None)
    lim = CAT['hjb']['outLimit']
    return {'userId': u['userId'], 'name': w['name'], 'idCard': w['idCard'][:4] + '**********' + w['idCard'][-4:],
            'mobile': u['phone'], 'mobileTag': '1', 'email': '', 'emailTag': '0', 'eAcctId': w['accountNo'],
            'defaultBankCardId': card['bankCardNo'] if card else '', 'locked': '0',
            'payPasswordFlag': '1' if w['payPassword'] else '0', 'outLimit': str(lim['turnOutMax']),
            'timesLimit': str(lim['turnOutCount'])}


# ---------------------------------------------------------------- account


@route('POST', HJB, 'openHjb')
def open_account(req):
    u = req.login_user()
    w = wallet(u)
    if w['opened']:
        fail('7002', '您已开通账户')
    name, id_card = (req.arg('name') or '').strip(), (req.arg('idCard') or '').strip()
    if not name:
        fail('7003', '请输入真实姓名')
    if len(id_card) not in (15, 18):
        fail('7004', '请输入正确的身份证号')
    w.update({'opened': True, 'name': name, 'idCard': id_card, 'accountNo': 'HJB' + u['userId'],
              'openDate': store.now_str()})
    store.log('用户 %s 开通钱包 %s' % (u['phone'], w['accountNo']))
    return user_bean(u, w)


@route('GET', HJB, 'acctParameters')
def account_parameters(req):
    # whether the account may trade: it must be open
    w = wallet(req.login_user())
    return {'transVlidation': w['opened']}


@route('GET', HJB, 'userInfo')
def user_info(req):
    u, w = opened(req)
    return user_bean(u, w)


def rates():
    return CAT['hjb']['sevenDayRates']


@route('GET', HJB, 'interestRate')
def interest_rate(req):
    w = wallet(req.login_user())
    return {'availableMoney': yuan(w['balance']), 'totalMoney': yuan(w['balance']), 'totalIncome': yuan(w['income']),
            'lastDaysIncome': 0.0, 'lastDayThousandsIncome': CAT['hjb']['tenThousandIncome'][-1]['income'],
            'oneToSevenList': [{'key': r['date'], 'value': r['rate']} for r in rates()],
            'tishiText': CAT['hjb']['tishiText']}


def income_dto(days, total):
    values = [d['income'] for d in days]
    return {'incomeDtos': {'content': days}, 'incomeTotal': '%.2f' % total,
            'incomeAvg': round(sum(values) / len(values), 4) if values else 0.0,
            'incomeMax': max(values) if values else 0.0, 'incomeMin': min(values) if values else 0.0}


@route('GET', HJB, 'accountIncome')
def account_income(req):
    # the account (balance, rate, income) and its seven-day rates as a list of days
    w = wallet(req.login_user())
    out = income_dto([{'date': r['date'], 'income': r['rate']} for r in rates()], 0)
    out.update({'buyPrice': rates()[-1]['rate'], 'acctBalance': yuan(w['balance']),
                'tenthousandIncome': CAT['hjb']['tenThousandIncome'][-1]['income'], 'incomeAmount': yuan(w['income']),
                'huijiaAcctDto': {'accountNo': w['accountNo'], 'marketvalue': yuan(w['balance'])}})
    return out


@route('GET', HJB, 'tenThousandIncome')
def ten_thousand_income(req):
    req.login_user()
    days = [dict(d) for d in CAT['hjb']['tenThousandIncome']]
    return dict(income_dto(days, 0), buyPrice=days[-1]['income'])


@route('GET', HJB, 'accumulatedIncome')
def accumulated_income(req):
    # the user's income day by day: nothing is earned while no time passes here
    w = wallet(req.login_user())
    return dict(income_dto([], yuan(w['income'])), incomeAmount=yuan(w['income']))


@route('GET', HJB, 'activities')
def activities(req):
    return {'activeList': CAT['hjb']['activities']}


# ---------------------------------------------------------------- codes and the pay password


def sms_phone(req, u=None):
    # the code goes to the number given, or to the account's phone when no number is given
    phone = req.arg('phone') or ''
    if (len(phone) != 11 or not phone.isdigit()) and u is not None:
        phone = u['phone']
    return phone


@route('POST', HJB, 'smsCode/send')
def send_code(req):
    u = req.user()
    phone = sms_phone(req, u)
    return api_huijia.send_sms(req, phone, 'hjb' + (req.arg('verificationCodeTypeCode') or '0'), req.arg('imageCode'))


@route('POST', HJB, 'smsCode/verify')
def verify_code(req):
    phone = sms_phone(req, req.user())
    if not store.check_sms(phone, req.arg('verificationCode')):
        fail('2002', '验证码错误或已过期')
    return {'phone': phone}


@route('POST', HJB, 'payPassword/set')
@route('POST', HJB, 'payPassword/reset')
def set_pay_password(req):
    u, w = opened(req)
    if req.path.endswith('/set') and w['payPassword']:
        fail('7010', '支付密码已设置')
    if not store.use_verified(sms_phone(req, u), req.arg('verifyCode')):
        fail('2002', '验证码错误或已过期')
    w['payPassword'] = pay_password(req.arg('payPassword'))
    return {}


def pay_password(p):
    if not p or len(p) != 6 or not p.isdigit():
        fail('7011', '支付密码为6位数字')
    return p


def check_password(w, p):
    if not w['payPassword']:
        fail('7012', '请先设置支付密码')
    if p != w['payPassword']:
        fail('7013', '支付密码错误')


@route('POST', HJB, 'payPassword/check')
def check_pay_password(req):
    u, w = opened(req)
    check_password(w, req.arg('oldPayPassword'))
    return {}


@route('POST', HJB, 'payPassword/modify')
def modify_pay_password(req):
    u, w = opened(req)
    check_password(w, req.arg('oldPayPassword'))
    w['payPassword'] = pay_password(req.arg('payPassword'))
    return {}


# ---------------------------------------------------------------- bank cards


def bank_of(no):
    no = (no or '').replace(' ', '')
    name = CAT['cardBins'].get(no[:6])
    if len(no) < 12 or not name:
        fail('7020', '暂不支持该银行卡')
    return no, name


def card_bean(no, name, w, default=False):
    lim = CAT['hjb']['cardLimit']
    return {'bankCardNo': no, 'bankName': name, 'bankCode': no[:6], 'cardType': '1', 'acctName': w['name'],
            'defaultFlag': 'Y' if default else 'N', 'logoImg': 'https://static.example/img/bank_%s.png' % no[:6],
            'mobilePhone': '', 'noAgree': '', 'singleAmt': float(lim['singleAmt']), 'dayAmt': float(lim['dayAmt']),
            'monthAmt': float(lim['monthAmt']), 'prompaVailableTime': CAT['hjb']['incomeStartText']}


def bound_card(w, no):
    c = store.find(w['cards'], 'bankCardNo', (no or '').replace(' ', ''))
    if not c:
        fail('7021', '该银行卡未绑定', 404)
    return c


@route('GET', HJB, 'bankCards')
def bank_cards(req):
    w = wallet(req.login_user())
    return {'bankAcctDtos': w['cards']}


@route('GET', HJB, 'bankCard/check')
def check_card(req):
    u, w = opened(req)
    no, name = bank_of(req.arg('bankCardNo'))
    if store.find(w['cards'], 'bankCardNo', no):
        fail('7022', '该银行卡已绑定')
    return card_bean(no, name, w)


@route('GET', HJB, 'bankCard/info')
def card_info(req):
    u, w = opened(req)
    return bound_card(w, req.arg('bankCardNo'))


@route('POST', HJB, 'bankCard/bind')
def bind_card(req):
    # a code goes to the card's phone; result 0: the first card (confirmBind), 1: another (submitBind)
    u, w = opened(req)
    no, name = bank_of(req.arg('bankCardNo'))
    if req.arg('idCard') and req.arg('idCard') != w['idCard']:
        fail('7023', '持卡人身份证号与账户不符')
    phone = req.arg('phone') or ''
    api_huijia.send_sms(req, phone, 'hjb5', None)
    w['pending'] = {'bankCardNo': no, 'bankName': name, 'phone': phone}
    return {'result': '0' if not w['cards'] else '1'}


def finish_binding(w, code):
    p = w['pending']
    if not p:
        fail('7024', '请先提交银行卡')
    if not store.use_verified(p['phone'], code):
        fail('2002', '验证码错误或已过期')
    card = card_bean(p['bankCardNo'], p['bankName'], w, not w['cards'])
    card['mobilePhone'] = p['phone']
    w['cards'].append(card)
    w['pending'] = None
    return card


@route('POST', HJB, 'bankCard/confirmBind')
def confirm_bind(req):
    u, w = opened(req)
    finish_binding(w, req.arg('verifyCode'))
    return {}


@route('POST', HJB, 'bankCard/submitBind')
def submit_bind(req):
    u, w = opened(req)
    if w['pending'] and req.arg('phone') and req.arg('phone') != w['pending']['phone']:
        fail('7025', '手机号与提交的不符')
    finish_binding(w, req.arg('verificationCode'))
    return {}


# ---------------------------------------------------------------- money in and out


def io_record(w, kind, amount, remark, card=None):
    ms = store.now_ms()
    rec = {'id': store.new_id(), 'type': kind, 'amount': amount, 'datetime': store.now_str(ms), 'remark': remark,
           'weekDay': week_day(ms), 'bankName': card['bankName'] if card else '',
           'bankCard': card['bankCardNo'][-4:] if card else '', 'at': ms}
    w['io'].insert(0, rec)
    return rec


@route('POST', HJB, 'transferOrder')
def transfer_order(req):
    # transType 3: money in from a bound card; the order goes to the payment SDK and stays unpaid
    u, w = opened(req)
    card = bound_card(w, req.arg('bankCardNo'))
    amount = req.int_arg('amount', 0)
    if amount <= 0:
        fail('7030', '请输入转入金额')
    if amount > CAT['hjb']['cardLimit']['singleAmt']:
        fail('7031', '超出单笔限额')
    o = store.new_order(u, kind='hjb', payAmount=amount, payStatus=0, bankCardNo=card['bankCardNo'],
                        productName='钱包转入')
    return {'noOrder': o['orderId'], 'dtOrder': time.strftime('%Y%m%d%H%M%S'), 'nameGoods': '钱包转入',
            'infoOrder': '从%s转入%.2f元' % (card['bankName'], amount / 100.0), 'moneyOrder': '%.2f' % (amount / 100.0),
            'busiPartner': '101001', 'oidPartner': '201700000001', 'payType': 'D', 'platform': 'halo',
            'notifyUrl': 'https://jr.finance.example/halo/notify', 'urlReturn': '', 'riskItem': '{}',
            'shareingData': '', 'sign': store.new_id('S'), 'signType': 'MD5', 'userreqIp': '127.0.0.1',
            'version': '1.0', 'charsetName': 'UTF-8'}


def hjb_order(u, oid):
    o = store.ORDERS.get(oid or '')
    if not o or o['userId'] != u['userId'] or o.get('kind') != 'hjb':
        fail('7032', '订单不存在', 404)
    return o


@route('GET', HJB, 'orderState')
def order_state(req):
    u, w = opened(req)
    o = hjb_order(u, req.arg('orderNo'))
    return {'orderNo': o['orderId'], 'state': 'SUCCESS' if o['payStatus'] == 1 else 'PROCESSING'}


@route('GET', HJB, 'turnIn/query')
def turn_in_query(req):
    # amount 0: whether the card may take money in now; otherwise the latest transfer of that
    # amount from the card
    u, w = opened(req)
    card = store.find(w['cards'], 'bankCardNo', req.arg('bankCardNo'))
    if not card:
        return {'amount': '0', 'state': '', 'orderId': '', 'errormsg': '该银行卡未绑定'}
    amount = req.int_arg('amount', 0)
    if not amount:
        return {'amount': '0', 'state': '', 'orderId': '', 'errormsg': ''}
    o = next((x for x in store.user_orders(u) if x.get('kind') == 'hjb' and x['bankCardNo'] == card['bankCardNo']
              and x['payAmount'] == amount), None)
    if not o:
        return {'amount': str(amount), 'state': '', 'orderId': '', 'errormsg': '没有这笔转入'}
    return {'amount': str(amount), 'orderId': o['orderId'], 'errormsg': '',
            'state': 'SUCCESS' if o['payStatus'] == 1 else 'PROCESSING'}


def paid_in(o):
    """A transfer-in marked paid (only /__test/pay does it): the money is in the wallet."""
    u = store.USERS[o['userId']]
    w = wallet(u)
    w['balance'] += o['payAmount']
    io_record(w, '1', o['payAmount'], '转入', store.find(w['cards'], 'bankCardNo', o['bankCardNo']))


def outs_today(w):
    today = store.now_str(fmt='%Y-%m-%d')
    return [x for x in w['io'] if x['type'] == '2' and x['datetime'][:10] == today]


@route('GET', HJB, 'transferLimit')
def transfer_limit(req):
    u, w = opened(req)
    bound_card(w, req.arg('bankCardNo'))
    lim = CAT['hjb']['outLimit']
    done = outs_today(w)
    return {'turnOutCount': lim['turnOutCount'], 'turnOutMax': lim['turnOutMax'], 'turnOutOneMax': lim['turnOutOneMax'],
            'haveCount': max(lim['turnOutCount'] - len(done), 0),
            'haveMoney': max(lim['turnOutMax'] - sum(x['amount'] for x in done), 0)}


@route('POST', HJB, 'withdraw')
def withdraw(req):
    u, w = opened(req)
    card = bound_card(w, req.arg('bankCardNo'))
    check_password(w, req.arg('payPassword'))
    amount = req.int_arg('amount', 0)
    lim = CAT['hjb']['outLimit']
    done = outs_today(w)
    if amount <= 0:
        fail('7040', '请输入转出金额')
    if amount > w['balance']:
        fail('7041', '转出金额不能超出余额')
    if amount > lim['turnOutOneMax'] or len(done) >= lim['turnOutCount'] \
            or sum(x['amount'] for x in done) + amount > lim['turnOutMax']:
        fail('7042', '超出今日转出限额')
    w['balance'] -= amount
    rec = io_record(w, '2', amount, '转出到%s' % card['bankName'], card)
    rec['estimate'] = store.now_ms() + 86400000
    return {'message': '转出申请已提交，预计%s到账' % store.now_str(rec['estimate'], '%m月%d日')}


# ---------------------------------------------------------------- history


@route('GET', HJB, 'ioHistory')
def io_history(req):
    # type: 1 in, 2 out, 3 spent, empty for all
    w = wallet(req.login_user())
    kind = req.arg('type')
    items = [{k: r[k] for k in ('id', 'amount', 'datetime', 'type', 'remark')} for r in w['io'] if not kind or r['type'] == kind]
    return store.page(items, req.int_arg('page'), req.int_arg('size', 10))


def record(req, kind):
    u, w = opened(req)
    r = next((x for x in w['io'] if x['id'] == req.arg('id') and x['type'] == kind), None)
    if not r:
        fail('7050', '记录不存在', 404)
    return {k: r[k] for k in ('id', 'type', 'amount', 'datetime', 'weekDay', 'remark', 'bankName', 'bankCard')}, r


@route('GET', HJB, 'incomeDetail')
def income_detail(req):
    # money in starts earning the next day and shows the day after
    out, r = record(req, '1')
    start, show = r['at'] + 86400000, r['at'] + 2 * 86400000
    out.update({'startCalculationTime': store.now_str(start, '%Y-%m-%d'), 'startCalculationWeekDay': week_day(start),
                'showCalculationTime': store.now_str(show, '%Y-%m-%d'), 'showCalculationWeekDay': week_day(show)})
    return out


@route('GET', HJB, 'outcomeDetail')
def outcome_detail(req):
    out, r = record(req, '2')
    est = r.get('estimate', r['at'])
    out.update({'estimateTime': store.now_str(est, '%Y-%m-%d'), 'estimateWeekDay': week_day(est),
                'finishTime': '', 'finishWeekDay': ''})
    return out
