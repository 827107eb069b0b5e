package se.prisabex.littlebertha;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
        public static final int customFont=0x7f010000;
    }
    public static final class color {
        public static final int Transparent=0x7f050003;
        public static final int White=0x7f050002;
        public static final int black=0x7f050004;
        public static final int gray=0x7f050001;
        public static final int orange=0x7f050000;
        public static final int semiblack=0x7f050005;
    }
    public static final class drawable {
        public static final int cash_bg=0x7f020000;
        public static final int cash_out=0x7f020001;
        public static final int cash_out_x=0x7f020002;
        public static final int frame=0x7f020003;
        public static final int gem_sprite=0x7f020004;
        public static final int icon=0x7f020005;
        public static final int lock=0x7f020006;
        public static final int lock_bg=0x7f020007;
        public static final int lock_s=0x7f020008;
        public static final int lock_x=0x7f020009;
        public static final int logo=0x7f02000a;
        public static final int paytable=0x7f02000b;
        public static final int scoretable=0x7f02000c;
        public static final int scoretable_mini=0x7f02000d;
        public static final int spin=0x7f02000e;
        public static final int spin_bg=0x7f02000f;
        public static final int spin_x=0x7f020010;
        public static final int wood_bg=0x7f020011;
    }
    public static final class id {
        public static final int cashButton=0x7f06000e;
        public static final int container=0x7f060000;
        public static final int frame=0x7f06000f;
        public static final int gameOverText=0x7f060002;
        public static final int highScore=0x7f060022;
        public static final int hiscoreList=0x7f060009;
        public static final int imageColumn1=0x7f060012;
        public static final int imageColumn2=0x7f060014;
        public static final int imageColumn3=0x7f060016;
        public static final int imageView1=0x7f060020;
        public static final int linearLayout1=0x7f060001;
        public static final int lock1=0x7f060018;
        public static final int lock2=0x7f06001a;
        public static final int lock3=0x7f060019;
        public static final int menu=0x7f060008;
        public static final int nameField=0x7f060004;
        public static final int nameLabel=0x7f060005;
        public static final int payTable=0x7f060023;
        public static final int play=0x7f060021;
        public static final int reelColumns=0x7f060010;
        public static final int reelFrameImage=0x7f060017;
        public static final int relativeLayout1=0x7f06001c;
        public static final int relativeLayout2=0x7f06000b;
        public static final int scoreLabel=0x7f06000a;
        public static final int scoreTable=0x7f06000c;
        public static final int scoreText=0x7f06000d;
        public static final int scrollColumn1=0x7f060011;
        public static final int scrollColumn2=0x7f060013;
        public static final int scrollColumn3=0x7f060015;
        public static final int spinButton=0x7f06001d;
        public static final int spinPrice1=0x7f06001e;
        public static final int spinPrice2=0x7f06001f;
        public static final int tryAgain=0x7f060007;
        public static final int wellDoneText=0x7f060003;
        public static final int winLabel=0x7f06001b;
        public static final int youScoredText=0x7f060006;
    }
    public static final class layout {
        public static final int game_over=0x7f030000;
        public static final int high_score=0x7f030001;
        public static final int hiscore_item_layout=0x7f030002;
        public static final int main=0x7f030003;
        public static final int pay_table=0x7f030004;
        public static final int start=0x7f030005;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int btnCash=0x7f040003;
        public static final int btnHighScore=0x7f04000b;
        public static final int btnLock=0x7f040005;
        public static final int btnMenu=0x7f040009;
        public static final int btnPayTable=0x7f04000c;
        public static final int btnPlay=0x7f04000a;
        public static final int btnTryAgain=0x7f040008;
        public static final int enterYourName=0x7f040010;
        public static final int gameOver=0x7f040007;
        public static final int hello=0x7f040000;
        public static final int highScore=0x7f04000f;
        public static final int score=0x7f040004;
        public static final int spinBtn=0x7f040002;
        public static final int spinPrice=0x7f040006;
        public static final int wellDone=0x7f04000d;
        public static final int youScored=0x7f04000e;
        public static final int youWin=0x7f040011;
    }
    public static final class styleable {
        public static final int[] TextViewPlus={ 0x7f010000 };
        public static final int TextViewPlus_customFont=0;
    }
}
