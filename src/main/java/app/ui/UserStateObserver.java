/*
 * Updates the user page from three LiveData values, chosen by kind. A UserVo fills the account,
 * membership and button rows, and a String is stored for the message dialog. A TokenState that is
 * present but invalid switches the page to the login prompt. UserFragment creates one instance per
 * kind when it builds its view.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.Observer;

import com.galbenix.read.pojo.UserVo;

import app.network.TokenState;

public final class UserStateObserver implements Observer {
    // 0: user info, 1: message text, otherwise: token state
    public final int kind;
    public final UserFragment owner;

    public UserStateObserver(UserFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch(this.kind) {
            case 0:
                // A null user changes nothing here; the logged-out view comes from showLoginPrompt
                // instead.
                UserVo user = (UserVo) obj;
                if (user != null) {
                    // The login row stops responding while a user is shown; showLoginPrompt wires
                    // it again.
                    owner.binding.pLogin.setOnClickListener(null);
                    owner.binding.accountTip.setTextColor(Color.parseColor("#888888"));
                    // An account type other than phone, wechat or qq leaves accountType with its
                    // previous text.
                    if ("phone".equals(user.getAccountType())) {
                        owner.binding.accountType.setText("手机账户");
                    }
                    else if ("wechat".equals(user.getAccountType())) {
                        owner.binding.accountType.setText("微信账户");
                    }
                    else if ("qq".equals(user.getAccountType())) {
                        owner.binding.accountType.setText("QQ账户");
                    }
                    owner.binding.accountTip.setText("已绑定(" + user.getUserAccount() + ")");
                    // Only member value 1 counts as a member; a member's days row shows start and
                    // end time, and everyone else gets fixed texts.
                    if (user.getMember() == 1) {
                        owner.binding.memberTip.setText("Pro会员");// memberTip
                        // lastLine is hidden only for members; for others it keeps whatever
                        // showLoginPrompt or the layout set.
                        owner.binding.lastLine.setVisibility(View.GONE);
                    } else {
                        owner.binding.memberTip.setText("无");
                    }
                    if (user.getMember() == 1) {
                        owner.binding.daysTip.setText(user.getStartTime() + " 到 " + user.getEndTime());//daysTip
                    } else {
                        owner.binding.daysTip.setText("0天");
                    }
                    // The reverse of showLoginPrompt: logout and delete become visible and
                    // linkLogin is hidden.
                    owner.binding.logout.setVisibility(View.VISIBLE);
                    owner.binding.delete.setVisibility(View.VISIBLE);
                    owner.binding.linkLogin.setVisibility(View.GONE);

                    return;
                }
                return;
            case 1:
                this.owner.message = (String) obj;
                return;
            default:
                TokenState tokenState = (TokenState) obj;
                // Only an explicitly invalid token resets the page; a null state is ignored.
                if (tokenState != null && !tokenState.isValid) {
                    owner.showLoginPrompt();
                }
                return;
        }
    }
}
