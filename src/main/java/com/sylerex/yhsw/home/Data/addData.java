/*
 * Builds fixed, hard-coded lists of article entries: a title, a link, and for some entries a
 * display type with an image id. Each public getter rebuilds its list from scratch, stores it in
 * the shared listbean field and returns that same list. getListbean and getListfindbean return the
 * same 17 entries with identical field values, differing only in order. FollowBean is the plain
 * holder that both builders fill through its setters.
 */
package com.sylerex.yhsw.home.Data;

import com.sylerex.yhsw.R;

import java.util.ArrayList;
import java.util.List;

public class addData {

    /**
     * Holds whichever list was built last, and stays null until a builder runs. Each rebuild
     * assigns a new ArrayList, so a list handed out earlier keeps its contents and is not cleared
     * by a later call.
     */
    private List<FollowBean> listbean;

    /**
     * Calls addData first on every call, so each call allocates 17 new entries and returns a
     * distinct list. A caller may modify the returned list without affecting what the next call
     * returns.
     */
    public List<FollowBean>getListbean(){
        addData();
        return listbean;
    }

    /**
     * Works like getListbean but goes through addfindData, so the entries come back in a different
     * order. Calling either getter overwrites listbean with its own list.
     */
    public List<FollowBean>getListfindbean(){
        addfindData();
        return listbean;
    }
    /**
     * The order of the add calls is the order of the resulting list. Only eight entries get a type
     * and an image: type 1 is always paired with an R.mipmap c id and type 2 with a d id. The
     * other nine leave both ints at 0.
     */
    public void addData(){
        // A new list is created rather than clearing the old one, which is what lets previously
        // returned lists survive a rebuild.
        listbean=new ArrayList<>();

        FollowBean followBean10=new FollowBean();
        followBean10.setTitile("总局公告2021年第17号企业所得税新口径及实务理解");
        followBean10.setUrl("https://mp.weixin.qq.com/s/cOBMLJ1pvLB6qLkSyZrsFQ");
        listbean.add(followBean10);

        // This is the first entry with an image. Type and image are always set together here, so
        // code reading type can expect an image id whenever type is nonzero.
        FollowBean followBean20=new FollowBean();
        followBean20.setTitile("营业执照大变！7月1日起，证照分离+经营范围+企业名称+新公司记账报税新规，不要搞错了！");
        followBean20.setUrl("https://mp.weixin.qq.com/s/T_mOX00MAoI7f1B8D7RCTQ");
        followBean20.setType(2);
        followBean20.setImg_int(R.mipmap.d1);
        listbean.add(followBean20);

        FollowBean followBean11=new FollowBean();
        followBean11.setTitile("10月1日起，住房租赁企业向个人出租住房按照5%征收率减按1.5%缴纳增值税");
        followBean11.setUrl("https://mp.weixin.qq.com/s/0Ko9lwYQ2KN8vKoYJrcHIw");
        listbean.add(followBean11);

        // Type 1 entry. The setter order (image before type) does not matter, because the setters
        // only assign fields.
        FollowBean followBean=new FollowBean();
        followBean.setTitile("税局修改《重大税务案件审理办法》，8月1日起施行");
        followBean.setUrl("https://mp.weixin.qq.com/s/qLMz2DdTtogIntne8zStRQ");
        followBean.setImg_int(R.mipmap.c1);
        followBean.setType(1);
        listbean.add(followBean);


        // Type 2 entries alternate with type 1 entries through the list, though not strictly: some
        // plain entries sit between them.
        FollowBean followBean1=new FollowBean();
        followBean1.setTitile("一分钟分清工资薪金所得与劳务报酬所得！");
        followBean1.setUrl("https://mp.weixin.qq.com/s/Wbi1-nWyUMU93syRFRn_rA");
        followBean1.setType(2);
        followBean1.setImg_int(R.mipmap.d2);
        listbean.add(followBean1);

        FollowBean followBean2=new FollowBean();
        followBean2.setTitile("白条也可以入账，不知道就亏大了！");
        followBean2.setUrl("https://mp.weixin.qq.com/s/Pmz52K5TKdrhwEwn0_Y90w");
        listbean.add(followBean2);

        FollowBean followBean3=new FollowBean();
        followBean3.setTitile("房企销售现房取得首付款，各税种如何税务处理？");
        followBean3.setUrl("https://mp.weixin.qq.com/s/6s9UJjWeGW2zY2AhFJ7Ppw");
        followBean3.setType(1);
        followBean3.setImg_int(R.mipmap.c2);
        listbean.add(followBean3);

        FollowBean followBean4=new FollowBean();
        followBean4.setTitile("为什么老干妈、万达、滴滴这么大的公司，居然都是小微企业？");
        followBean4.setUrl("https://mp.weixin.qq.com/s/G6AhmZy6FqcyUkgEI_3N4g");
        followBean4.setType(2);
        followBean4.setImg_int(R.mipmap.d3);
        listbean.add(followBean4);

        FollowBean followBean5=new FollowBean();
        followBean5.setTitile("三个案例来说明，大额借款长期挂账在企业中的涉税风险！");
        followBean5.setUrl("https://mp.weixin.qq.com/s/Yw33yKznLpX2AoKPksRG_A");
        listbean.add(followBean5);

        FollowBean followBean6=new FollowBean();
        followBean6.setTitile("预收跨年度租金，各税种如何申报纳税，一个案例看懂");
        followBean6.setUrl("https://mp.weixin.qq.com/s/alj7ofXh0L_aXgFW_Dp2Xg");
        listbean.add(followBean6);

        FollowBean followBean7=new FollowBean();
        followBean7.setTitile("4年造假400亿！强制退市还不算，年薪33万的财务总监被罚250万，真够狠！");
        followBean7.setUrl("https://mp.weixin.qq.com/s/nC90T0DJrvJXV6k-SfcX4Q");
        followBean7.setType(1);
        followBean7.setImg_int(R.mipmap.c3);
        listbean.add(followBean7);

        FollowBean followBean8=new FollowBean();
        followBean8.setTitile("不让海南成为“避税天堂”的措施是否有效");
        followBean8.setUrl("https://mp.weixin.qq.com/s/WuC0I_BUoZ1lMpaFWmpg5w");
        followBean8.setType(2);
        followBean8.setImg_int(R.mipmap.d4);
        listbean.add(followBean8);

        FollowBean followBean9=new FollowBean();
        followBean9.setTitile("地下车库分摊土地成本涉税分析");
        followBean9.setUrl("https://mp.weixin.qq.com/s/dzflswaxG0C1qkBlBg6tHA");
        listbean.add(followBean9);

        // From here to the end of the list (indices 13 to 16), these entries keep index 13 in
        // addfindData, while the last three move to its front.
        FollowBean followBean12=new FollowBean();
        followBean12.setTitile("一文解析！不良资产6种投资和处置方式的税务处理");
        followBean12.setUrl("https://mp.weixin.qq.com/s/UtcFyZlZjSRSC0aZ8fQvzQ");
        listbean.add(followBean12);

        FollowBean followBean16=new FollowBean();
        followBean16.setTitile("赶紧收藏！2021年最新个人所得税税率表来了");
        followBean16.setUrl("https://mp.weixin.qq.com/s/JCLp0ouz9xWVA7_O18Cwsg");
        followBean16.setType(1);
        followBean16.setImg_int(R.mipmap.c4);
        listbean.add(followBean16);

        FollowBean followBean14=new FollowBean();
        followBean14.setTitile("投资公司VS项目公司：究竟谁才是纳税主体？");
        followBean14.setUrl("https://mp.weixin.qq.com/s/jMoNBzJqVL707R4l9qHxBQ");
        listbean.add(followBean14);

        FollowBean followBean15=new FollowBean();
        followBean15.setTitile("速来！一文了解常用企业所得税税前扣除标准");
        followBean15.setUrl("https://mp.weixin.qq.com/s/GFqp2zuyhj5ujqaNevFu2w");
        listbean.add(followBean15);


    }

    /**
     * Same 17 entries as addData with the same titles, links, types and images, but the first
     * three and last three blocks trade places. For example, addData's indices 14, 15 and 16
     * become indices 0, 1 and 2 here. Its indices 0, 1 and 2 become 14, 15 and 16. Indices 3
     * through 13 hold the same entries in both lists.
     */
    public void addfindData(){
        // A fresh list here as well, so a list returned by getListbean is left unchanged.
        listbean=new ArrayList<>();

        FollowBean followBean16=new FollowBean();
        followBean16.setTitile("赶紧收藏！2021年最新个人所得税税率表来了");
        followBean16.setUrl("https://mp.weixin.qq.com/s/JCLp0ouz9xWVA7_O18Cwsg");
        followBean16.setType(1);
        followBean16.setImg_int(R.mipmap.c4);
        listbean.add(followBean16);

        FollowBean followBean14=new FollowBean();
        followBean14.setTitile("投资公司VS项目公司：究竟谁才是纳税主体？");
        followBean14.setUrl("https://mp.weixin.qq.com/s/jMoNBzJqVL707R4l9qHxBQ");
        listbean.add(followBean14);

        FollowBean followBean15=new FollowBean();
        followBean15.setTitile("速来！一文了解常用企业所得税税前扣除标准");
        followBean15.setUrl("https://mp.weixin.qq.com/s/GFqp2zuyhj5ujqaNevFu2w");
        listbean.add(followBean15);

        // From this entry through followBean12, the order matches addData index for index (3
        // through 13).
        FollowBean followBean=new FollowBean();
        followBean.setTitile("税局修改《重大税务案件审理办法》，8月1日起施行");
        followBean.setUrl("https://mp.weixin.qq.com/s/qLMz2DdTtogIntne8zStRQ");
        followBean.setImg_int(R.mipmap.c1);
        followBean.setType(1);
        listbean.add(followBean);


        FollowBean followBean1=new FollowBean();
        followBean1.setTitile("一分钟分清工资薪金所得与劳务报酬所得！");
        followBean1.setUrl("https://mp.weixin.qq.com/s/Wbi1-nWyUMU93syRFRn_rA");
        followBean1.setType(2);
        followBean1.setImg_int(R.mipmap.d2);
        listbean.add(followBean1);

        FollowBean followBean2=new FollowBean();
        followBean2.setTitile("白条也可以入账，不知道就亏大了！");
        followBean2.setUrl("https://mp.weixin.qq.com/s/Pmz52K5TKdrhwEwn0_Y90w");
        listbean.add(followBean2);

        FollowBean followBean3=new FollowBean();
        followBean3.setTitile("房企销售现房取得首付款，各税种如何税务处理？");
        followBean3.setUrl("https://mp.weixin.qq.com/s/6s9UJjWeGW2zY2AhFJ7Ppw");
        followBean3.setType(1);
        followBean3.setImg_int(R.mipmap.c2);
        listbean.add(followBean3);

        FollowBean followBean4=new FollowBean();
        followBean4.setTitile("为什么老干妈、万达、滴滴这么大的公司，居然都是小微企业？");
        followBean4.setUrl("https://mp.weixin.qq.com/s/G6AhmZy6FqcyUkgEI_3N4g");
        followBean4.setType(2);
        followBean4.setImg_int(R.mipmap.d3);
        listbean.add(followBean4);

        FollowBean followBean5=new FollowBean();
        followBean5.setTitile("三个案例来说明，大额借款长期挂账在企业中的涉税风险！");
        followBean5.setUrl("https://mp.weixin.qq.com/s/Yw33yKznLpX2AoKPksRG_A");
        listbean.add(followBean5);

        FollowBean followBean6=new FollowBean();
        followBean6.setTitile("预收跨年度租金，各税种如何申报纳税，一个案例看懂");
        followBean6.setUrl("https://mp.weixin.qq.com/s/alj7ofXh0L_aXgFW_Dp2Xg");
        listbean.add(followBean6);

        FollowBean followBean7=new FollowBean();
        followBean7.setTitile("4年造假400亿！强制退市还不算，年薪33万的财务总监被罚250万，真够狠！");
        followBean7.setUrl("https://mp.weixin.qq.com/s/nC90T0DJrvJXV6k-SfcX4Q");
        followBean7.setType(1);
        followBean7.setImg_int(R.mipmap.c3);
        listbean.add(followBean7);

        FollowBean followBean8=new FollowBean();
        followBean8.setTitile("不让海南成为“避税天堂”的措施是否有效");
        followBean8.setUrl("https://mp.weixin.qq.com/s/WuC0I_BUoZ1lMpaFWmpg5w");
        followBean8.setType(2);
        followBean8.setImg_int(R.mipmap.d4);
        listbean.add(followBean8);

        FollowBean followBean9=new FollowBean();
        followBean9.setTitile("地下车库分摊土地成本涉税分析");
        followBean9.setUrl("https://mp.weixin.qq.com/s/dzflswaxG0C1qkBlBg6tHA");
        listbean.add(followBean9);

        FollowBean followBean12=new FollowBean();
        followBean12.setTitile("一文解析！不良资产6种投资和处置方式的税务处理");
        followBean12.setUrl("https://mp.weixin.qq.com/s/UtcFyZlZjSRSC0aZ8fQvzQ");
        listbean.add(followBean12);

        // These three entries, the first three in addData, form the tail here in the same relative
        // order.
        FollowBean followBean10=new FollowBean();
        followBean10.setTitile("总局公告2021年第17号企业所得税新口径及实务理解");
        followBean10.setUrl("https://mp.weixin.qq.com/s/cOBMLJ1pvLB6qLkSyZrsFQ");
        listbean.add(followBean10);

        FollowBean followBean20=new FollowBean();
        followBean20.setTitile("营业执照大变！7月1日起，证照分离+经营范围+企业名称+新公司记账报税新规，不要搞错了！");
        followBean20.setUrl("https://mp.weixin.qq.com/s/T_mOX00MAoI7f1B8D7RCTQ");
        followBean20.setType(2);
        followBean20.setImg_int(R.mipmap.d1);
        listbean.add(followBean20);

        FollowBean followBean11=new FollowBean();
        followBean11.setTitile("10月1日起，住房租赁企业向个人出租住房按照5%征收率减按1.5%缴纳增值税");
        followBean11.setUrl("https://mp.weixin.qq.com/s/0Ko9lwYQ2KN8vKoYJrcHIw");
        listbean.add(followBean11);



    }
    /**
     * A non-static inner class, so each instance is tied to an enclosing addData object.
     * Construction inside the builder methods supplies that object implicitly, but code outside
     * would need an addData instance to create one. The fields are public, so they can be read
     * directly or through the getters.
     */
    public class FollowBean{
        /**
         * Image id passed in from R.mipmap. It stays 0 for entries that never call setImg_int,
         * which here are exactly those with type 0.
         */
        public int img_int;
        /**
         * The values used in this file are 0 (never set), 1 and 2. Each nonzero value comes with
         * an image id.
         */
        public int type;

        public int getImg_int() {
            return img_int;
        }

        public void setImg_int(int img_int) {
            this.img_int = img_int;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Both strings stay null until set. Every entry built in this file sets both before it is
         * added to the list.
         */
        public String titile;
        public String Url;

        public String getTitile() {
            return titile;
        }

        public void setTitile(String titile) {
            this.titile = titile;
        }

        public String getUrl() {
            return Url;
        }

        /**
         * The parameter is lowercase and the field is Url, so the assignment needs no this
         * qualifier.
         */
        public void setUrl(String url) {
            Url = url;
        }

    }
}
