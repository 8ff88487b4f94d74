/*
 * Mutable card record holding prices, counts, status codes and an optional nested ActivityBean;
 * each field starts at zero, empty string or null.
 */
package com.dalsalor.yiyuan.bean.card

class MoneyCardBean{
     var cardPrice: Double = 0.0
     var cardId: Int = 0
     var cardType: Int = 0
     var activity: ActivityBean? = null
     var cardName: String = ""
     var discountPrice: Double = 0.0
     var cardValue: String = ""
     var everydayPtbNum: Int = 0
     var cardStatus: Int = 0
     var returnPtbNum: Int = 0
     /**
      * Discount state is stored as an Int code, not a Boolean.
      */
     var isDiscount: Int = 0
     var discountStock: Int = 0
     var content: String = ""
}
