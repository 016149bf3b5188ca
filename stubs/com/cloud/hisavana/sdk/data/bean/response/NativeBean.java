// Stand-in for the Hisavana SDK's native-ad content bean (not served).
package com.cloud.hisavana.sdk.data.bean.response;

public class NativeBean {
    private TitleDTO title;
    private ButtonDTO button;
    private DescriptDTO descript;
    private LogoDTO logo;

    public TitleDTO getTitle() { return title; }
    public void setTitle(TitleDTO title) { this.title = title; }
    public ButtonDTO getButton() { return button; }
    public void setButton(ButtonDTO button) { this.button = button; }
    public DescriptDTO getDescript() { return descript; }
    public void setDescript(DescriptDTO descript) { this.descript = descript; }
    public LogoDTO getLogo() { return logo; }
    public void setLogo(LogoDTO logo) { this.logo = logo; }

    /** A text or image part of a native ad. */
    public static class Part {
        private String text;

        public Part(String text) { this.text = text; }
        public String getText() { return text; }
    }

    public static class TitleDTO extends Part { public TitleDTO(String text) { super(text); } }
    public static class ButtonDTO extends Part { public ButtonDTO(String text) { super(text); } }
    public static class DescriptDTO extends Part { public DescriptDTO(String text) { super(text); } }
    public static class LogoDTO extends Part { public LogoDTO(String url) { super(url); } }
}
