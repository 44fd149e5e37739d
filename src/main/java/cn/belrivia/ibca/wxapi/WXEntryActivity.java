/*
 * Declares an activity that takes all of its behaviour from AbsWXCallbackActivity and adds no
 * members.
 */
package cn.belrivia.ibca.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {

}
