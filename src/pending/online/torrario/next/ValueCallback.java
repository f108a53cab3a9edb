package online.torrario.next;

/**
 * obj must be a Boolean for kinds 0 to 4, 7 and 8, and a String for kinds 5, 6, 9 and above. The
 * wrong type throws ClassCastException.
 */
public final class ValueCallback implements c3.c_2 {
    public final int kind;
    public final Ed editor;

    public ValueCallback(Ed editor, int kind) {
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CardEditorKt$DesignSec$2.setDesignFlag(this.editor, (Boolean) obj);
            case 1:
                return CardEditorKt$DesignSec$2.setDesignToggle(this.editor, (Boolean) obj);
            case 2:
                return CardEditorKt$DesignSec$2.setDesignOption(this.editor, (Boolean) obj);
            case 3:
                return CardEditorKt$DesignSec$2.setDesignSwitch(this.editor, (Boolean) obj);
            case 4:
                return CardEditorKt$DesignSec$2.setDesignCheck(this.editor, (Boolean) obj);
            case 5:
                return CardEditorKt$GallerySec$1.setGalleryText(this.editor, (String) obj);
            case 6:
                return CardEditorKt$HoursSec$2.setHoursText(this.editor, (String) obj);
            case 7:
                return CardEditorKt$HoursSec$2.setHoursFlag(this.editor, (Boolean) obj);
            case 8:
                return CardEditorKt$HoursSec$2.setHoursOption(this.editor, (Boolean) obj);
            case 9:
                return CardEditorKt$ProfileSec$2.setProfileText(this.editor, (String) obj);
            default:
                return CardEditorKt$ProfileSec$2.setProfileField(this.editor, (String) obj);
        }
    }
}
