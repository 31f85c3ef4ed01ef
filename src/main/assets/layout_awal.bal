# Stand-in for the B4A designer layout layout_awal.bal, as text: name class parent left top width height visible [colour or icon] (dip, or %x/%y of the activity plus optional dip)
toolbar de.amberhome.objects.appcompat.ACToolbarLightWrapper - 0 0 100%x 56 true #FF283593
tablayout de.amberhome.objects.TabLayoutWrapper - 0 56 100%x 56 true #FF283593
vp de.amberhome.viewpager.AHViewPager - 0 112 100%x 100%y-168 true
panel1 anywheresoftware.b4a.objects.PanelWrapper - 0 100%y-56 100%x 56 true
tombol_download de.amberhome.objects.FloatingActionButtonWrapper - 0 100%y-56 56 56 true ic_download_link
tombol_user de.amberhome.objects.FloatingActionButtonWrapper - 0 100%y-56 56 56 true ic_add_account
